/*
 * Wraps the fertilizer growth-modifier call made during the greenhouse process unit's tick,
 * applying the same lava rule as the cloche mixin. The original modifier is kept only when "tank
 * holds lava" matches "stack has the lava-only tag"; otherwise 0 is returned. The tank is reached
 * reflectively through the unit's state object, and both Field handles are cached in static fields
 * after the first successful lookup.
 */
package com.lannonix.compat.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.lang.reflect.Field;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * IMP Greenhouse equivalent of MixinClocheBlockEntity.
 *
 * The tank is reached through the ProcessUnit's "state" field and that object's
 * "tank" field, both looked up via reflection.
 */
@Mixin(targets = "com.chen1335.immersiveMechanical.common.blocks.multiblocks.logic.GreenHouseLogic$ProcessUnit")
public abstract class MixinGreenHouseLogicProcessUnit {

    private static final TagKey<Item> LAVA_ONLY_FERTILIZERS = TagKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("tfc_cloche_compat", "lava_only_fertilizers")
    );

    // Reflection cache (resolved once per class load)
    private static volatile Field lannoNixCompat$stateField = null;
    /**
     * Volatile so a Field written by one thread is seen by others; two threads racing on the first
     * call just repeat the lookup.
     */
    private static volatile Field lannoNixCompat$tankField  = null;

    @WrapOperation(
            method = "tick",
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
        // Only positive modifiers are checked, so a stack that is not a fertilizer (modifier 0)
        // skips the reflective tank lookup.
        if (mod > 0f) {
            // 'this' is the ProcessUnit instance — access state -> tank via reflection
            FluidTank tank = lannoNixCompat$getTank();
            // A null tank counts as no lava, so lava-only fertilizers fail and untagged ones pass.
            boolean isLavaFluid   = tank != null && tank.getFluid().getFluid() == Fluids.LAVA;
            boolean isLavaOnlyFert = stack.is(LAVA_ONLY_FERTILIZERS);
            // Example: lava in the tank with an untagged fertilizer gives true != false, so the
            // modifier becomes 0.
            if (isLavaFluid != isLavaOnlyFert) {
                return 0f;
            }
        }
        return mod;
    }

    private FluidTank lannoNixCompat$getTank() {
        try {
            Field sf = lannoNixCompat$stateField;
            if (sf == null) {
                // getDeclaredField sees only fields declared on this exact runtime class, not
                // inherited ones.
                sf = this.getClass().getDeclaredField("state");
                sf.setAccessible(true);
                lannoNixCompat$stateField = sf;
            }
            Object st = sf.get(this);
            if (st == null) return null;

            Field tf = lannoNixCompat$tankField;
            if (tf == null) {
                // Resolved against the runtime class of the first non-null state object and reused
                // for later calls.
                tf = st.getClass().getDeclaredField("tank");
                tf.setAccessible(true);
                lannoNixCompat$tankField = tf;
            }
            return (FluidTank) tf.get(st);
        } catch (Throwable t) {
            return null;
        }
    }
}
