// Stand-in for Immersive Engineering's ClocheRecipe (that mod can't be had here): the members the
// rich-soil mixin reads and changes.
package blusunrize.immersiveengineering.api.crafting;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;

public class ClocheRecipe {
    public int time;
    public FluidIngredient requiredFluid;

    public ClocheRecipe(int time, FluidIngredient requiredFluid) {
        this.time = time;
        this.requiredFluid = requiredFluid;
    }

    public int getTime(ItemStack seed, ItemStack soil) {
        return time;
    }
}
