/*
 * Loads the mod through StandInHost once for the class, then checks what a normal run yields: the
 * set of item ids registered in the mod's own namespace, and the ordered item ids each creative
 * tab event hands back.
 */
package com.lannonix.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.StandInHost;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LannoNixCompatTest {
    @BeforeAll
    static void load() throws Exception {
        StandInHost.load();
    }

    @Test
    void loadingTheModRegistersItsFourItems() {
        // Only ids in the mod's namespace count, because the item registry is static and shared,
        // and MixinsTest registers items under other namespaces in the same JVM.
        Set<String> ids = BuiltInRegistries.ITEM.keySet().stream()
                .filter(id -> id.namespace().equals(LannoNixCompat.MODID)).map(ResourceLocation::toString)
                .collect(Collectors.toSet());
        assertEquals(Set.of("tfc_cloche_compat:dried_latex", "tfc_cloche_compat:crude_maple_sugar",
                "tfc_cloche_compat:birch_paste", "tfc_cloche_compat:test_fertilizer"), ids);
    }

    @Test
    void eachCreativeTabGetsOnlyItsItems() throws Exception {
        // Lists keep the order in which the mod adds stacks, and the combat tab must come back
        // empty, so an item added to a wrong tab fails the test.
        assertEquals(List.of("tfc_cloche_compat:dried_latex", "tfc_cloche_compat:crude_maple_sugar",
                "tfc_cloche_compat:birch_paste"), tab("afc", "arborfirmacraft"));
        assertEquals(List.of("tfc_cloche_compat:test_fertilizer"), tab("minecraft", "ingredients"));
        assertEquals(List.of(), tab("minecraft", "combat"));
    }

    private static List<String> tab(String namespace, String path) throws Exception {
        return StandInHost.buildTab(ResourceKey.create(Registries.CREATIVE_MODE_TAB,
                        ResourceLocation.fromNamespaceAndPath(namespace, path))).stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()).toList();
    }
}
