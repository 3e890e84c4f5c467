package com.lannonix.compat.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Intercepts the fertilizer growth modifier check inside IE's ClocheBlockEntity.
 *
 * Fertilizers tagged {@code tfc_cloche_compat:lava_only_fertilizers} only take effect
 * when the cloche has lava in its tank, and all other fertilizers only when it does not.
 * On a mismatch the growth modifier is returned as 0.
 */
@Mixin(targets = "blusunrize.immersiveengineering.common.blocks.metal.ClocheBlockEntity")
public abstract class MixinClocheBlockEntity {

    private static final TagKey<Item> LAVA_ONLY_FERTILIZERS = TagKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("tfc_cloche_compat", "lava_only_fertilizers")
    );

    @Shadow(remap = false)
    public FluidTank tank;

    /**
     * Wraps the fertilizer lookup inside tickServer, so the fluid rule applies to every growth
     * calculation without replacing the original method.
     */
    @WrapOperation(
            method = "tickServer",
            at = @At(value = "INVOKE",
                     target = "Lblusunrize/immersiveengineering/api/crafting/ClocheFertilizer;getFertilizerGrowthModifier(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/item/ItemStack;)F",
                     remap = false),
            remap = false
    )
    private float lannoNixCompat$checkLavaFertilizer(
            Level level,
            ItemStack stack,
            Operation<Float> original
    ) {
        float mod = original.call(level, stack);
        // A modifier of 0 or less is passed through unchanged, since only a fertilizer that would
        // help needs the fluid check.
        if (mod > 0f) {
            // An absent tank counts as not lava, so lava-only fertilizers do nothing and other
            // fertilizers keep their value.
            boolean isLavaFluid   = tank != null && tank.getFluid().getFluid() == Fluids.LAVA;
            boolean isLavaOnlyFert = stack.is(LAVA_ONLY_FERTILIZERS);
            // Unequal flags mean either lava with a normal fertilizer or no lava with a lava-only
            // one; both cases give 0.
            if (isLavaFluid != isLavaOnlyFert) {
                return 0f; // fluid type mismatch → fertilizer has no effect
            }
        }
        return mod;
    }
}
