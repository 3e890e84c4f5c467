// Stand-in for NeoForge's FluidTank (NeoForge can't be had here).
package net.neoforged.neoforge.fluids.capability.templates;

import net.neoforged.neoforge.fluids.FluidStack;

public class FluidTank {
    private FluidStack fluid = FluidStack.EMPTY;

    public FluidStack getFluid() {
        return fluid;
    }

    public void setFluid(FluidStack fluid) {
        this.fluid = fluid;
    }
}
