// Stand-in for the greenhouse mod's GreenHouseLogic (that mod can't be had here): a process unit's tick
// adds its fertilizer's growth modifier to its growth; its tank lies in the multiblock's state.
package com.chen1335.immersiveMechanical.common.blocks.multiblocks.logic;

import blusunrize.immersiveengineering.api.crafting.ClocheFertilizer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

public class GreenHouseLogic {
    public static class State {
        public final FluidTank tank = new FluidTank();
    }

    public static class ProcessUnit {
        private final State state;
        public Level level;
        public ItemStack fertilizer = ItemStack.EMPTY;
        public float growth;

        public ProcessUnit(State state) {
            this.state = state;
        }

        public void tick() {
            growth += ClocheFertilizer.getFertilizerGrowthModifier(level, fertilizer);
        }
    }
}
