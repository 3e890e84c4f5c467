package com.lannonix.compat.datagen;

import com.lannonix.compat.LannoNixCompat;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Adds the recipe provider to the data run, so the cloche and fertilizer recipes are written as server data.
 */
@EventBusSubscriber(modid = LannoNixCompat.MODID, bus = EventBusSubscriber.Bus.MOD)
public class DataGenEvents {
    /**
     * This runs once per data run, whatever kinds of data the run asks for.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // The provider is added only when the run includes server data, so a client-only data run
        // writes no recipes.
        generator.addProvider(event.includeServer(), new ClocheRecipeProvider(generator.getPackOutput()));
    }
}
