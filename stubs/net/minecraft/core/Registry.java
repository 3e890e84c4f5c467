// Stand-in for Minecraft's Registry (Minecraft can't be had here): ids of registered values.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<T, ResourceLocation> keys = new LinkedHashMap<>();
    private final ResourceLocation defaultKey;

    public Registry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        // A duplicate here silently overwrites, whereas Minecraft's registry throws.
        registry.keys.put(value, id);
        return value;
    }

    /** The id the value was registered under; the registry's default id for an unregistered value. */
    public ResourceLocation getKey(T value) {
        return keys.getOrDefault(value, defaultKey);
    }

    public Set<ResourceLocation> keySet() {
        return Set.copyOf(keys.values());
    }
}
