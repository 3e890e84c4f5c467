// Stand-in for Immersive Engineering's ClocheBlockEntity (that mod can't be had here): a tick adds its
// fertilizer's growth modifier to the growth.
package blusunrize.immersiveengineering.common.blocks.metal;

import blusunrize.immersiveengineering.api.crafting.ClocheFertilizer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class ClocheBlockEntity {
    public FluidTank tank = new FluidTank();
    public Level level;
    public ItemStack fertilizer = ItemStack.EMPTY;
    public float growth;

    public void tickServer() {
        growth += ClocheFertilizer.getFertilizerGrowthModifier(level, fertilizer);
    }
}
