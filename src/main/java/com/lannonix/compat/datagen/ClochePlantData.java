/*
 * Builds, once when the class loads, the list of cloche plant entries that ClocheRecipeProvider
 * turns into recipe files. Each entry pairs a seed or sapling item with a render block, a list of
 * outputs with counts and chances, a growth time, the soils it accepts, an optional mod that must
 * be loaded and a fluid. Private helpers append to one shared ArrayList that build returns as ALL.
 * Static fields initialize in the order they are written, so the TFC_SOILS_WITH_RICH block runs
 * before build and the helpers always see a filled list.
 */
package com.lannonix.compat.datagen;

import java.util.ArrayList;
import java.util.List;

/**
 * Centralized plant data for all TFC tree/fruit/bush/crop cloche recipes.
 * The recipe generator reads from this.
 */
public class ClochePlantData {

    /**
     * A chance below 1 marks an extra roll that may not drop. The two-argument constructor sets a
     * chance of 1.0, so that output always drops.
     */
    public record ClocheOutput(String item, int count, float chance) {
        public ClocheOutput(String item, int count) { this(item, count, 1.0f); }
    }

    /**
     * A null requiredMod means the recipe gets no mod-loaded condition. Every convenience
     * constructor that leaves out the fluid fills in "minecraft:water".
     */
    public record ClochePlant(
        String recipeId, String input, String renderBlock,
        List<ClocheOutput> outputs, int time,
        List<String> soils, String requiredMod, String fluid
    ) {
        /**
         * Single output with water, for example the herb entries: input "firmalife:plant/basil"
         * with count 2 becomes one ClocheOutput with chance 1.0.
         */
        public ClochePlant(String id, String inp, String render, String out, int outCount, int time, List<String> soils, String mod) {
            this(id, inp, render, List.of(new ClocheOutput(out, outCount)), time, soils, mod, "minecraft:water");
        }
        /**
         * Single output with an explicit fluid instead of the water default.
         */
        public ClochePlant(String id, String inp, String render, String out, int outCount, int time, List<String> soils, String mod, String fluid) {
            this(id, inp, render, List.of(new ClocheOutput(out, outCount)), time, soils, mod, fluid);
        }
        /**
         * Takes a prepared output list and fills in water.
         */
        public ClochePlant(String id, String inp, String render, List<ClocheOutput> outputs, int time, List<String> soils, String mod) {
            this(id, inp, render, outputs, time, soils, mod, "minecraft:water");
        }
        /**
         * Main output plus one byproduct rolled at byChance, with water as the fluid.
         */
        public ClochePlant(String id, String inp, String render, String out, int outCount, int time, List<String> soils, String mod, String byOut, int byOutCount, float byChance) {
            this(id, inp, render, List.of(new ClocheOutput(out, outCount), new ClocheOutput(byOut, byOutCount, byChance)), time, soils, mod, "minecraft:water");
        }
        /**
         * Byproduct without a chance, so it delegates with 1.0 and always drops.
         */
        public ClochePlant(String id, String inp, String render, String out, int outCount, int time, List<String> soils, String mod, String byOut, int byOutCount) {
            this(id, inp, render, out, outCount, time, soils, mod, byOut, byOutCount, 1.0f);
        }
    }

    // Soil item lists
    public static final List<String> TFC_SOILS = List.of(
            "tfc:dirt/entisol", "tfc:dirt/aridisol", "tfc:dirt/oxisol",
            "tfc:dirt/fluvisol", "tfc:dirt/andisol", "tfc:dirt/podzol",
            "tfc:dirt/alfisol", "tfc:dirt/mollisol");

    /**
     * Soil for the Beneath saplings, which also use lava.
     */
    public static final List<String> NETHER_SOILS = List.of("minecraft:netherrack");
    /**
     * Soil for the Beneath crops.
     */
    public static final List<String> SOUL_SOILS = List.of("minecraft:soul_soil");

    /**
     * List.of returns an immutable list, so the static block copies TFC_SOILS into an ArrayList
     * before adding rich soil, giving nine entries.
     */
    public static final List<String> TFC_SOILS_WITH_RICH;
    static {
        List<String> l = new ArrayList<>(TFC_SOILS);
        l.add("farmersdelight:rich_soil");
        TFC_SOILS_WITH_RICH = l;
    }

    /**
     * Built after TFC_SOILS_WITH_RICH is set, because it is declared after that static block.
     */
    public static final List<ClochePlant> ALL = build();

    /**
     * Entries appear in the order they are appended. Each recipeId becomes a file name in
     * ClocheRecipeProvider, so two entries with the same id would target the same path.
     */
    private static List<ClochePlant> build() {
        List<ClochePlant> list = new ArrayList<>();

        // === TFC base trees ===

        for (String wood : new String[]{"ash","birch","chestnut","douglas_fir","kapok","maple","palm","pine","spruce","white_cedar"}) {
            // A null byproduct means none is added, and its count is then ignored.
            String byproduct = null; int byproductCount = 0;
            if ("maple".equals(wood)) { byproduct = "tfc_cloche_compat:crude_maple_sugar"; byproductCount = 3; }
            else if ("birch".equals(wood)) { byproduct = "tfc_cloche_compat:birch_paste"; byproductCount = 3; }
            // With 6 base and 2 extra logs, each of these trees gives 8 logs for sure and a 25%
            // chance of 2 more. Maple and birch also always give 3 of their byproduct.
            tree(list, wood, 128000, 6, 2, byproduct, byproductCount);
        }
        // === Slower TFC trees, tiered by growth time ===
        // Tier 1 tree (160000): 6 base + 4 extra
        for (String wood : new String[]{"aspen","blackwood","hickory","mangrove","oak","rosewood","sycamore"}) {
            // Traced through tree: 10 logs guaranteed plus a 25% chance of 4 more.
            tree(list, wood, 160000, 6, 4, null, 0);
        }
        // Tier 2 tree (224000): 8 base + 8 extra
        for (String wood : new String[]{"acacia","willow"}) {
            // Guaranteed 16 logs plus a 25% chance of 8 more. Sequoia below gives 28 plus a 25%
            // chance of 16.
            tree(list, wood, 224000, 8, 8, null, 0);
        }
        // Tier 3 tree (288000): 12 base + 16 extra
        tree(list, "sequoia", 288000, 12, 16, null, 0);

        // === TFC fruit trees ===
        for (String f : new String[]{"cherry","green_apple","lemon","olive","orange","peach","plum","red_apple"}) {
            // The mod is null, so the TFC fruit trees get no mod condition. Banana follows with
            // the same output pattern.
            fruitTree(list, "tfc_fruit_" + f, "tfc:plant/" + f + "_sapling", "tfc:food/" + f, 192000, null);
        }
        fruitTree(list, "tfc_fruit_banana", "tfc:plant/banana_sapling", "tfc:food/banana", 192000, null);

        // === TFC berries ===
        for (String b : new String[]{"blackberry","raspberry","blueberry","elderberry","snowberry","bunchberry","gooseberry","cloudberry","strawberry","wintergreen_berry"}) {
            // Berry bushes grow on TFC dirt or rich soil. The null mod means no condition is
            // written.
            bush(list, "tfc_bush_" + b, "tfc:plant/" + b + "_bush", "tfc:food/" + b, 96000, TFC_SOILS_WITH_RICH, null);
        }
        bush(list, "tfc_bush_cranberry", "tfc:plant/cranberry_bush", "tfc:food/cranberry", 96000, TFC_SOILS_WITH_RICH, null);

        // === FirmaLife plants ===
        fruitTree(list, "firmalife_cocoa", "firmalife:plant/cocoa_sapling", "firmalife:food/cocoa_beans", 192000, "firmalife");
        // Passing "firmalife" makes the provider write a mod-loaded condition for these entries.
        fruitTree(list, "firmalife_fig", "firmalife:plant/fig_sapling", "firmalife:food/fig", 192000, "firmalife");
        // Pineapple and nightshade reuse the bush pattern: 8 fruit, 2 sticks, a 50% chance of 2
        // more fruit and a 25% chance of the bush back.
        bush(list, "firmalife_pineapple", "firmalife:plant/pineapple_bush", "firmalife:food/pineapple", 96000, TFC_SOILS_WITH_RICH, "firmalife");
        bush(list, "firmalife_nightshade", "firmalife:plant/nightshade_bush", "firmalife:food/nightshade_berry", 96000, TFC_SOILS_WITH_RICH, "firmalife");

        // === Beneath ===
        for (String c : new String[]{"crimson","warped"}) {
            // The sapling id serves as the input, the render block and a 25% returned output. The
            // 6 crimson or warped logs always drop, with netherrack as soil and lava as the fluid.
            String s = "beneath:wood/sapling/" + c;
            list.add(new ClochePlant("beneath_" + c, s, s, List.of(
                    new ClocheOutput("beneath:wood/log/" + c, 6),
                    new ClocheOutput(s, 1, 0.25f)
            ), 160000, NETHER_SOILS, "beneath", "minecraft:lava"));
        }
        // Beneath crops render as their crop block and grow on soul soil with lava
        for (String[] cr : new String[][]{
                {"crimson_roots","minecraft:crimson_roots"},
                {"warped_roots","minecraft:warped_roots"},
                {"ghost_pepper","beneath:ghost_pepper"},
                {"gleamflower","beneath:gleamflower"},
                {"nether_wart","minecraft:nether_wart"}}) {
            // The seed is the input and a 25% return, while rendering uses the matching crop
            // block. Each row's second string is the item that drops, 4 at a time, for example
            // "minecraft:nether_wart" for the nether_wart seeds.
            String seedId = "beneath:seeds/" + cr[0];
            list.add(new ClochePlant("beneath_crop_" + cr[0], seedId, "beneath:crop/" + cr[0],
                    List.of(new ClocheOutput(cr[1], 4), new ClocheOutput(seedId, 1, 0.25f)),
                    128000, SOUL_SOILS, "beneath", "minecraft:lava"));
        }

        // === FirmaLife herbs ===
        for (String h : new String[]{"basil","bay_laurel","cardamom","cilantro","cumin","oregano","pimento","vanilla"}) {
            // Each herb item is its own input, render block and output (2 per harvest), with
            // water.
            list.add(new ClochePlant("firmalife_herb_" + h, "firmalife:plant/" + h,
                    "firmalife:plant/" + h, "firmalife:plant/" + h, 2, 128000, TFC_SOILS_WITH_RICH, "firmalife"));
        }

        // === AFC trees: {wood, log item, time, base log count} ===
        for (String[] e : new String[][]{
                {"giant_rosewood","tfc:wood/log/rosewood","288000","12"},
                {"kauri","afc:wood/log/araucaria","288000","12"},
                {"mahogany","afc:wood/log/mahogany","288000","12"},
                {"sapele_mahogany","afc:wood/log/mahogany","288000","12"},
                {"small_leaf_mahogany","afc:wood/log/mahogany","288000","12"},
                {"red_silk_cotton","tfc:wood/log/kapok","288000","12"},
                {"tualang","afc:wood/log/tualang","288000","12"},
                {"iroko_teak","afc:wood/log/teak","288000","12"},
                {"parana","afc:wood/log/araucaria","288000","12"},
                {"ipe","afc:wood/log/ipe","288000","12"},
                {"live_oak","tfc:wood/log/oak","288000","12"},
                {"baobab","afc:wood/wood/baobab","288000","12"},
                {"coast_redwood","tfc:wood/log/sequoia","288000","12"},
                {"dawn_redwood","tfc:wood/log/sequoia","288000","12"},
                {"mahoe","afc:wood/log/mahoe","288000","12"},
                {"eucalyptus","afc:wood/log/eucalyptus","288000","12"},
                {"rainbow_eucalyptus","afc:wood/log/rainbow_eucalyptus","288000","12"},
                {"teak","afc:wood/log/teak","224000","8"},
                {"ironwood","afc:wood/log/ironwood","224000","8"},
                {"horsetail_ironwood","afc:wood/log/ironwood","224000","8"},
                {"lebombo_ironwood","afc:wood/log/ironwood","224000","8"},
                {"gum_arabic","afc:wood/wood/gum_arabic","224000","8"},
                {"hevea","afc:wood/log/hevea","224000","8"},
                {"mpingo_blackwood","afc:wood/wood/mpingo_blackwood","224000","8"},
                {"juniper","afc:wood/log/cypress","224000","8"},
                {"ginkgo","afc:wood/log/ginkgo","224000","8"},
                {"acacia_koa","tfc:wood/log/acacia","192000","8"},
                {"atlas_cedar","tfc:wood/log/white_cedar","192000","8"},
                {"bald_cypress","afc:wood/log/cypress","192000","8"},
                {"balsam_fir","tfc:wood/log/douglas_fir","192000","8"},
                {"beech","afc:wood/log/beech","192000","8"},
                {"bigleaf_maple","tfc:wood/log/maple","192000","8"},
                {"black_beech","afc:wood/log/beech","192000","8"},
                {"black_oak","afc:wood/log/black_oak","192000","8"},
                {"black_spruce","tfc:wood/log/spruce","192000","8"},
                {"chinquapin","afc:wood/log/beech","192000","8"},
                {"cypress","afc:wood/log/cypress","192000","8"},
                {"fig","afc:wood/log/fig","192000","8"},
                {"flame_of_the_forest","afc:wood/log/teak","192000","8"},
                {"hardy_chestnut","tfc:wood/log/chestnut","192000","8"},
                {"huangshan_pine","tfc:wood/log/pine","192000","8"},
                {"jaggery_palm","tfc:wood/log/palm","192000","8"},
                {"mountain_ash","afc:wood/log/eucalyptus","192000","8"},
                {"mountain_fir","tfc:wood/log/douglas_fir","192000","8"},
                {"poplar","afc:wood/log/poplar","192000","8"},
                {"rauli_beech","afc:wood/log/beech","192000","8"},
                {"red_pine","tfc:wood/log/pine","192000","8"},
                {"redcedar","afc:wood/log/redcedar","192000","8"},
                {"rubber_fig","afc:wood/log/rubber_fig","192000","8"},
                {"scrub_hickory","tfc:wood/log/hickory","192000","8"},
                {"sitka_spruce","tfc:wood/log/spruce","192000","8"},
                {"stone_pine","tfc:wood/log/pine","192000","8"},
                {"tamarack","tfc:wood/log/pine","192000","8"},
                {"weeping_cypress","afc:wood/log/cypress","192000","8"},
                {"weeping_maple","tfc:wood/log/maple","192000","8"},
                {"weeping_willow","tfc:wood/log/willow","192000","8"},
                {"araucaria","afc:wood/log/araucaria","160000","6"},
                {"columnar_araucaria","afc:wood/log/araucaria","160000","6"},
                {"coast_spruce","tfc:wood/log/spruce","160000","6"}}) {
            // Each row holds the wood name, the log item, the time and the base log count, all as
            // strings.
            String wood = e[0];
            String log = e[1];
            int time = Integer.parseInt(e[2]);
            // A malformed number would throw NumberFormatException during class loading, and ALL
            // would then fail to initialize. The extra log count comes from the time thresholds:
            // 288000 gives 16, 224000 gives 8, 192000 gives 4 and anything lower gives 2. For
            // example, teak (224000, 8) gives 16 logs for sure and a 25% chance of 8 more.
            int count = Integer.parseInt(e[3]);
            // Extra logs scale with growth time
            int extra = time >= 288000 ? 16 : time >= 224000 ? 8 : time >= 192000 ? 4 : 2;
            String byproduct = null; int byproductCount = 0;
            // All byproducts here always drop: hevea gives 6 dried latex, rubber_fig gives 3, and
            // the two maples give 4 crude maple sugar each.
            if ("hevea".equals(wood)) { byproduct = "tfc_cloche_compat:dried_latex"; byproductCount = 6; }
            else if ("rubber_fig".equals(wood)) { byproduct = "tfc_cloche_compat:dried_latex"; byproductCount = 3; }
            else if ("bigleaf_maple".equals(wood) || "weeping_maple".equals(wood)) { byproduct = "tfc_cloche_compat:crude_maple_sugar"; byproductCount = 4; }
            List<ClocheOutput> outputs = new ArrayList<>();
            // The log item can belong to another wood, for example live_oak drops TFC oak logs.
            outputs.add(new ClocheOutput(log, count + extra));
            outputs.add(new ClocheOutput(log, extra, 0.25f));
            // The sapling id is always built from the wood name, so giant_rosewood returns its own
            // sapling even though it yields rosewood logs.
            outputs.add(new ClocheOutput("afc:wood/sapling/" + wood, 1, 0.25f));
            if (byproduct != null) outputs.add(new ClocheOutput(byproduct, byproductCount));
            // "afc" puts a mod-loaded condition on each entry, and the list constructor fills in
            // water.
            list.add(new ClochePlant("afc_tree_" + wood,
                    "afc:wood/sapling/" + wood, "afc:wood/sapling/" + wood,
                    outputs, time, TFC_SOILS_WITH_RICH, "afc"));
        }

        // === TFCC teas + mugwort ===
        bush(list, "ktfcc_tea_oolong", "ktfcc:tea_tree/oolong", "ktfcc:tea_leaves/oolong", 96000, TFC_SOILS_WITH_RICH, "ktfcc");
        // These ktfcc entries need the ktfcc mod and use the bush output pattern.
        bush(list, "ktfcc_tea_biluochun", "ktfcc:tea_tree/biluochun", "ktfcc:tea_leaves/biluochun", 96000, TFC_SOILS_WITH_RICH, "ktfcc");
        bush(list, "ktfcc_mugwort", "ktfcc:mugwort", "ktfcc:mugwort_leaves", 96000, TFC_SOILS_WITH_RICH, "ktfcc");

        // Returns the mutable ArrayList itself as ALL.
        return list;
    }

    // === Helper methods ===

    private static void tree(List<ClochePlant> list, String wood, int time, int baseLogs, int extraLogs, String byproduct, int byproductCount) {
        // Log and sapling ids are built under the tfc namespace from the wood name. The null mod
        // means these recipes never get a mod-loaded condition.
        List<ClocheOutput> outputs = new ArrayList<>();
        outputs.add(new ClocheOutput("tfc:wood/log/" + wood, baseLogs + extraLogs));
        outputs.add(new ClocheOutput("tfc:wood/log/" + wood, extraLogs, 0.25f));
        outputs.add(new ClocheOutput("tfc:wood/sapling/" + wood, 1, 0.25f));
        if (byproduct != null) outputs.add(new ClocheOutput(byproduct, byproductCount));
        list.add(new ClochePlant("tfc_tree_" + wood,
                "tfc:wood/sapling/" + wood, "tfc:wood/sapling/" + wood,
                outputs, time, TFC_SOILS_WITH_RICH, null));
    }

    /**
     * Always gives 8 fruit and 6 sticks, with a 50% chance of 2 more fruit and a 25% chance of the
     * sapling back. Soils are always TFC_SOILS_WITH_RICH.
     */
    private static void fruitTree(List<ClochePlant> list, String id, String input, String fruit, int time, String mod) {
        list.add(new ClochePlant(id, input, input, List.of(
                new ClocheOutput(fruit, 8),
                new ClocheOutput("minecraft:stick", 6),
                new ClocheOutput(fruit, 2, 0.5f),
                new ClocheOutput(input, 1, 0.25f)
        ), time, TFC_SOILS_WITH_RICH, mod));
    }

    /**
     * Same as fruitTree except that it gives 2 sticks and takes the soil list as a parameter.
     */
    private static void bush(List<ClochePlant> list, String id, String input, String fruit, int time, List<String> soils, String mod) {
        list.add(new ClochePlant(id, input, input, List.of(
                new ClocheOutput(fruit, 8),
                new ClocheOutput("minecraft:stick", 2),
                new ClocheOutput(fruit, 2, 0.5f),
                new ClocheOutput(input, 1, 0.25f)
        ), time, soils, mod));
    }
}
