/*
 * Drives the mixins through the cloche, recipe and greenhouse classes once StandInHost has loaded
 * the mod and started Mixin. The tests cover recipe time on rich soil, and fertilizer growth in
 * both the cloche and the greenhouse process unit. Setup registers items under other mods' ids and
 * adds two fertilizer recipes to a static list, so every test reads the same shared state. Each
 * helper builds a fresh target object, sets its fluid and fertilizer, and returns what the patched
 * method gives.
 */
package com.lannonix.compat.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import blusunrize.immersiveengineering.api.crafting.ClocheFertilizer;
import blusunrize.immersiveengineering.api.crafting.ClocheRecipe;
import blusunrize.immersiveengineering.common.blocks.metal.ClocheBlockEntity;
import com.chen1335.immersiveMechanical.common.blocks.multiblocks.logic.GreenHouseLogic;
import com.lannonix.compat.LannoNixCompat;
import host.StandInHost;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mixins as the host applies them. No method here names a mixin target in its signature, so that
 * no target is loaded before the host has started Mixin.
 */
class MixinsTest {
    private static Item richSoil;
    private static Item richSoilFarmland;
    private static Item dirt;
    private static Item pureFlame;
    private static Item testFertilizer;

    @BeforeAll
    static void load() throws Exception {
        // load returns the cached bus on later calls, so other test classes that share this JVM
        // don't register the mod twice.
        StandInHost.load();
        // A new Item is created each time, and the fertilizer lookup matches items by identity, so
        // the fields must hold these exact instances.
        richSoil = item("farmersdelight", "rich_soil");
        richSoilFarmland = item("farmerstfc", "rich_soil_farmland");
        dirt = item("minecraft", "dirt");
        pureFlame = item("beneath", "pure_flame");
        testFertilizer = LannoNixCompat.TEST_FERTILIZER.get();
        // RECIPES is never cleared. Going by the asserts, pure flame belongs to the lava side and
        // the test fertilizer to the non-lava side.
        ClocheFertilizer.RECIPES.add(new ClocheFertilizer(pureFlame, 1.2f));
        ClocheFertilizer.RECIPES.add(new ClocheFertilizer(testFertilizer, 1.5f));
    }

    private static Item item(String namespace, String path) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(namespace, path),
                new Item(new Item.Properties()));
    }

    @Test
    void richSoilHalvesTheTimeUnlessTheRecipeAcceptsLava() {
        // Worked cases: 100 on rich soil with water gives 50. On rich soil farmland, 3 gives 1,
        // because integer halving rounds down. A null fluid still halves the time, a recipe that
        // also accepts lava keeps 100, and dirt or no soil leaves the time unchanged.
        assertEquals(50, time(100, FluidIngredient.of(Fluids.WATER), richSoil));
        assertEquals(1, time(3, FluidIngredient.of(Fluids.WATER), richSoilFarmland));
        assertEquals(50, time(100, null, richSoil));
        assertEquals(100, time(100, FluidIngredient.of(Fluids.WATER, Fluids.LAVA), richSoil));
        assertEquals(100, time(100, FluidIngredient.of(Fluids.WATER), dirt));
        assertEquals(100, time(100, FluidIngredient.of(Fluids.WATER), null));
    }

    @Test
    void clocheFertilizerHelpsOnlyOnItsSideOfLava() {
        // A single tick from zero growth returns the modifier added once. Pure flame gives 1.2
        // only with lava, and the test fertilizer gives 1.5 only with water. A fertilizer on the
        // wrong side, or an item with no recipe, gives 0.
        assertEquals(1.2f, clocheGrowth(Fluids.LAVA, pureFlame));
        assertEquals(0f, clocheGrowth(Fluids.LAVA, testFertilizer));
        assertEquals(0f, clocheGrowth(Fluids.WATER, pureFlame));
        assertEquals(1.5f, clocheGrowth(Fluids.WATER, testFertilizer));
        assertEquals(0f, clocheGrowth(Fluids.LAVA, dirt));
    }

    @Test
    void greenhouseReadsItsTankThroughItsState() {
        assertEquals(1.2f, greenhouseGrowth(Fluids.LAVA, pureFlame));
        assertEquals(0f, greenhouseGrowth(Fluids.LAVA, testFertilizer));
        // A unit without a state has no tank, and it is expected to act like the non-lava side.
        assertEquals(0f, greenhouseGrowth(null, pureFlame));
        assertEquals(1.5f, greenhouseGrowth(null, testFertilizer));
    }

    private static int time(int time, FluidIngredient requiredFluid, Item soil) {
        // The seed is always empty and a null soil becomes ItemStack.EMPTY, so only the soil and
        // the fluid can change the result.
        return new ClocheRecipe(time, requiredFluid).getTime(ItemStack.EMPTY, soil == null ? ItemStack.EMPTY : new ItemStack(soil));
    }

    private static float clocheGrowth(Fluid fluid, Item fertilizer) {
        ClocheBlockEntity cloche = new ClocheBlockEntity();
        // The tank gets 1000 mB of the fluid directly, with no fill logic in between.
        cloche.tank.setFluid(new FluidStack(fluid, 1000));
        cloche.fertilizer = new ItemStack(fertilizer);
        cloche.tickServer();
        return cloche.growth;
    }

    /** A null fluid makes a unit with no state. */
    private static float greenhouseGrowth(Fluid fluid, Item fertilizer) {
        GreenHouseLogic.State state = fluid == null ? null : new GreenHouseLogic.State();
        if (state != null) state.tank.setFluid(new FluidStack(fluid, 1000));
        // The state reaches the unit only through this constructor, and the unit keeps it in a
        // private field, which is the path the mixin has to read the tank through.
        GreenHouseLogic.ProcessUnit unit = new GreenHouseLogic.ProcessUnit(state);
        unit.fertilizer = new ItemStack(fertilizer);
        unit.tick();
        return unit.growth;
    }
}
