/*
 * Writes one Immersive Engineering cloche recipe JSON for each entry in ClochePlantData.ALL and
 * one fertilizer JSON for each row of FERTILIZERS, all in the tfc_cloche_compat namespace. run
 * starts every save through DataProvider.saveStable with the shared cache and returns one future
 * covering them all. Optional fields (the mod condition, the chance and the fluid) are written
 * only when they differ from the defaults.
 */
package com.lannonix.compat.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannonix.compat.datagen.ClochePlantData.ClocheOutput;
import com.lannonix.compat.datagen.ClochePlantData.ClochePlant;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.PackOutput.PathProvider;
import net.minecraft.resources.ResourceLocation;

public class ClocheRecipeProvider implements DataProvider {
    private final PathProvider pathProvider;
    private final PathProvider fertPathProvider;

    /**
     * Each row holds an item id and a growth modifier as a string, which saveFertilizer parses to
     * a float.
     */
    private static final String[][] FERTILIZERS = {
        {"beneath:pure_flame", "1.2"},
        {"beneath:pure_destruction", "1.2"},
        {"beneath:pure_decay", "1.2"},
        {"beneath:pure_sorrow", "1.2"},
        {"beneath:pure_death", "1.2"},
        {"beneath:agonizing_fertilizer", "7.0"},
    };

    public ClocheRecipeProvider(PackOutput output) {
        // Cloche recipes and fertilizers go to separate folders under the data pack output.
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe/cloche");
        this.fertPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe/fertilizer");
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        List<CompletableFuture<?>> futures = new ArrayList<>();

        for (ClochePlant plant : ClochePlantData.ALL) {
            futures.add(saveRecipe(cache, plant));
        }

        for (String[] fert : FERTILIZERS) {
            futures.add(saveFertilizer(cache, fert[0], fert[1]));
        }

        // The combined future completes once every save has finished, and completes exceptionally
        // if any save fails.
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]));
    }

    private CompletableFuture<?> saveRecipe(CachedOutput cache, ClochePlant plant) {
        JsonObject json = new JsonObject();
        // Only entries with a required mod get the neoforge:mod_loaded condition, so the recipe
        // loads only when that mod is present.
        if (plant.requiredMod() != null) {
            JsonArray conditions = new JsonArray();
            JsonObject condition = new JsonObject();
            condition.addProperty("type", "neoforge:mod_loaded");
            condition.addProperty("modid", plant.requiredMod());
            conditions.add(condition);
            json.add("neoforge:conditions", conditions);
        }
        json.addProperty("type", "immersiveengineering:cloche");
        JsonObject input = new JsonObject();
        input.addProperty("item", plant.input());
        json.add("input", input);
        JsonObject render = new JsonObject();
        render.addProperty("type", "immersiveengineering:generic");
        render.addProperty("block", plant.renderBlock());
        json.add("render", render);
        JsonArray results = new JsonArray();
        for (ClocheOutput out : plant.outputs()) {
            JsonObject result = new JsonObject();
            // The chance field is left out for guaranteed drops (chance 1.0), so only rolled
            // outputs carry it.
            if (out.chance() < 1.0f) result.addProperty("chance", out.chance());
            JsonObject stack = new JsonObject();
            stack.addProperty("id", out.item());
            stack.addProperty("count", out.count());
            result.add("output", stack);
            results.add(result);
        }
        json.add("results", results);
        JsonArray soils = new JsonArray();
        // Each soil is written as its own item entry, for example nine entries for
        // TFC_SOILS_WITH_RICH.
        for (String soil : plant.soils()) {
            JsonObject soilEntry = new JsonObject();
            soilEntry.addProperty("item", soil);
            soils.add(soilEntry);
        }
        json.add("soil", soils);
        json.addProperty("time", plant.time());
        // Water is the default and is left out; any other fluid, such as "minecraft:lava" for the
        // Beneath entries, is written.
        if (!"minecraft:water".equals(plant.fluid())) {
            JsonObject fluid = new JsonObject();
            fluid.addProperty("fluid", plant.fluid());
            json.add("fluid", fluid);
        }
        // recipeId becomes the file path, so "tfc_tree_oak" is written under recipe/cloche as
        // tfc_tree_oak.json.
        Path path = pathProvider.json(ResourceLocation.fromNamespaceAndPath("tfc_cloche_compat", plant.recipeId()));
        return DataProvider.saveStable(cache, json, path);
    }

    private CompletableFuture<?> saveFertilizer(CachedOutput cache, String item, String growthModifier) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "immersiveengineering:fertilizer");
        // A growth modifier string that is not a number throws NumberFormatException here, while
        // building the JSON.
        json.addProperty("growthModifier", Float.parseFloat(growthModifier));
        JsonObject input = new JsonObject();
        input.addProperty("item", item);
        json.add("input", input);
        // The colon is not allowed in a path, so "beneath:pure_flame" becomes the file name
        // "beneath_pure_flame".
        String name = item.replace(':', '_');
        Path path = fertPathProvider.json(ResourceLocation.fromNamespaceAndPath("tfc_cloche_compat", name));
        return DataProvider.saveStable(cache, json, path);
    }

    @Override public String getName() { return "TFC Cloche Compat Recipes + Fertilizers"; }
}
