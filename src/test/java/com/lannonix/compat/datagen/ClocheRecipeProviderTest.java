/*
 * Runs a full data run into a temporary folder and reads the written recipe JSON back. It checks
 * the number of files in each recipe folder and the details of a few chosen recipes: the maple
 * results and chances, its soil list, the mod-loaded condition and lava fluid on recipes that
 * depend on other mods, and one fertilizer's growth modifier.
 */
package com.lannonix.compat.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.StandInHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClocheRecipeProviderTest {
    @Test
    void dataRunWritesEveryClocheAndFertilizerRecipe(@TempDir Path out) throws Exception {
        StandInHost.runData(out);
        // Files land under data/<namespace>/recipe/<kind>: the data-pack folder followed by the
        // path provider's layout.
        Path recipes = out.resolve("data/tfc_cloche_compat/recipe");
        // A recipe written under a name that is already taken overwrites that file instead of
        // adding one, so a clash shows up here as a count below 121.
        assertEquals(121, count(recipes.resolve("cloche")));
        assertEquals(6, count(recipes.resolve("fertilizer")));

        JsonObject maple = read(recipes.resolve("cloche/tfc_tree_maple.json"));
        JsonArray results = maple.getAsJsonArray("results");
        assertEquals(4, results.size());
        // Results 1 and 2 are the two 0.25 extras; the sugar at index 3 must carry no chance key
        // at all, with 3 items.
        assertEquals(0.25f, results.get(1).getAsJsonObject().get("chance").getAsFloat());
        assertEquals(0.25f, results.get(2).getAsJsonObject().get("chance").getAsFloat());
        JsonObject sugar = results.get(3).getAsJsonObject();
        assertFalse(sugar.has("chance"));
        assertEquals("tfc_cloche_compat:crude_maple_sugar", sugar.getAsJsonObject("output").get("id").getAsString());
        assertEquals(3, sugar.getAsJsonObject("output").get("count").getAsInt());
        // The expected soils are the TFC soil list in its own order with rich soil appended last,
        // and they are compared as an ordered list.
        List<String> soils = new ArrayList<>(ClochePlantData.TFC_SOILS);
        soils.add("farmersdelight:rich_soil");
        assertEquals(soils, maple.getAsJsonArray("soil").asList().stream()
                .map(soil -> soil.getAsJsonObject().get("item").getAsString()).toList());
        // Maple depends on no other mod and needs no special fluid, so both keys must be absent
        // rather than empty.
        assertFalse(maple.has("neoforge:conditions"));
        assertFalse(maple.has("fluid"));

        JsonObject crimson = read(recipes.resolve("cloche/beneath_crimson.json"));
        // Only the first condition is read; crimson must need the beneath mod and take lava.
        JsonObject condition = crimson.getAsJsonArray("neoforge:conditions").get(0).getAsJsonObject();
        assertEquals("neoforge:mod_loaded", condition.get("type").getAsString());
        assertEquals("beneath", condition.get("modid").getAsString());
        assertEquals("minecraft:lava", crimson.getAsJsonObject("fluid").get("fluid").getAsString());
        assertEquals("firmalife", read(recipes.resolve("cloche/firmalife_fig.json")).getAsJsonArray("neoforge:conditions")
                .get(0).getAsJsonObject().get("modid").getAsString());

        // The exact float compare holds because 1.2f written as 1.2 parses back to the same float.
        assertEquals(1.2f, read(recipes.resolve("fertilizer/beneath_pure_flame.json")).get("growthModifier").getAsFloat());
    }

    private static long count(Path folder) throws Exception {
        // Files.list yields only the folder's direct entries, and the try block closes the stream
        // so the directory handle is released.
        try (Stream<Path> files = Files.list(folder)) {
            return files.count();
        }
    }

    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }
}
