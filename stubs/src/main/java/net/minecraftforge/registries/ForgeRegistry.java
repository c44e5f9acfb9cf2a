// Stand-in for Forge's ForgeRegistry: values by id and ids by value.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    /**
     * Overwrites a key registered twice, where Forge's registry throws instead.
     */
    public <T extends V> T register(ResourceLocation key, T value) {
        byKey.put(key, value);
        byValue.put(value, key);
        return value;
    }

    public ResourceLocation getKey(V value) { return byValue.get(value); }
    public V getValue(ResourceLocation key) { return byKey.get(key); }
    public Set<ResourceLocation> getKeys() { return byKey.keySet(); }
}
