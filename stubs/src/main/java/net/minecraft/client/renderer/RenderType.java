// Stand-in for Minecraft's RenderType: a named draw state with its texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType CUTOUT = new RenderType("cutout", new ResourceLocation("minecraft", "textures/atlas/blocks.png"));

    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); } // entityCutout
    public static RenderType m_110463_() { return CUTOUT; } // cutout
}
