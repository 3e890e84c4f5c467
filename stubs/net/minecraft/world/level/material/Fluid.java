// Stand-in for Minecraft's Fluid (Minecraft can't be had here).
package net.minecraft.world.level.material;

public class Fluid {
}
