// Stand-in for Minecraft's Item (Minecraft can't be had here).
package net.minecraft.world.item;

public class Item {
    public Item(Properties properties) {
    }

    public static class Properties {
    }
}
