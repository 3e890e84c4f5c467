// Stand-in for Minecraft's ItemStack (Minecraft can't be had here). is(TagKey) reads the tag file
// data/<namespace>/tags/item/<path>.json from the class path, as the game loads it from the mods' data.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

/**
 * Holds an item, null meaning empty; unlike Minecraft, which checks tags already loaded, this
 * stub's is rereads the tag JSON each call and never expands nested "#" tag entries.
 */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(TagKey<Item> tag) {
        if (isEmpty()) return false;
        String id = BuiltInRegistries.ITEM.getKey(item).toString();
        String file = "data/" + tag.location().namespace() + "/tags/item/" + tag.location().path() + ".json";
        try (InputStream in = ItemStack.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return false;
            for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("values")) {
                String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                if (entry.equals(id)) return true;
            }
            return false;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }
}
