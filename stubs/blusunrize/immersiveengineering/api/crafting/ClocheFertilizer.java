// Stand-in for Immersive Engineering's ClocheFertilizer (that mod can't be had here): the fertilizer
// recipes known to the game, each an input item and a growth modifier.
package blusunrize.immersiveengineering.api.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ClocheFertilizer {
    public static final List<ClocheFertilizer> RECIPES = new ArrayList<>();
    public final Item input;
    public final float growthModifier;

    public ClocheFertilizer(Item input, float growthModifier) {
        this.input = input;
        this.growthModifier = growthModifier;
    }

    /** The modifier of the recipe whose input matches the stack, 0 when none does. */
    public static float getFertilizerGrowthModifier(Level level, ItemStack stack) {
        for (ClocheFertilizer recipe : RECIPES) {
            if (stack.getItem() == recipe.input) return recipe.growthModifier;
        }
        return 0;
    }
}
