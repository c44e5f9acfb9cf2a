// Stand-in for Minecraft's ModelResourceLocation: a location with a variant.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.m_135827_(), location.m_135815_());
        this.variant = variant;
    }

    @Override public boolean equals(Object o) { return o instanceof ModelResourceLocation m && super.equals(m) && variant.equals(m.variant); }
    @Override public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }
    @Override public String toString() { return super.toString() + "#" + variant; }
}
