package com.lannonix.compat.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.crafting.FluidIngredient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When Farmer's Delight rich soil (or its TFC farmland counterpart) is used as the
 * soil in an Immersive Engineering cloche recipe whose required fluid does not accept
 * lava, halve the crop's growth time. Recipes that accept lava keep their normal time.
 */
@Mixin(targets = "blusunrize.immersiveengineering.api.crafting.ClocheRecipe")
public abstract class MixinClocheRecipe {

    @Shadow(remap = false) public int time;
    @Shadow(remap = false) public FluidIngredient requiredFluid;

    private static final String RICH_SOIL          = "farmersdelight:rich_soil";
    private static final String RICH_SOIL_FARMLAND = "farmerstfc:rich_soil_farmland";

    @Inject(method = "getTime", at = @At("HEAD"), cancellable = true)
    private void lannoNixCompat$richSoilBoost(
            ItemStack seed,
            ItemStack soil,
            CallbackInfoReturnable<Integer> cir
    ) {
        // An empty soil stack has no registry id worth comparing, so the original getTime runs.
        if (soil.isEmpty()) return;
        String id = BuiltInRegistries.ITEM.getKey(soil.getItem()).toString();
        if (!RICH_SOIL.equals(id) && !RICH_SOIL_FARMLAND.equals(id)) return;

        // If the recipe's required fluid accepts lava, let normal time apply.
        // Otherwise (no required fluid, or one that rejects lava), halve the time.
        if (requiredFluid == null || !requiredFluid.test(new FluidStack(Fluids.LAVA, 1000))) {
            // Returning here cancels the original getTime. The float cast truncates, so a time of
            // 3 gives 1.
            cir.setReturnValue((int) (time * 0.5f));
        }
    }
}
