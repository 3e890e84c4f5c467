// Stand-in for Minecraft's Level (Minecraft can't be had here): only passed along by this mod.
package net.minecraft.world.level;

public class Level {
}
