// Stand-in for Minecraft's Ingredient: matches stacks by item or item tag.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.crafting.CraftingHelper;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());
    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    /** The listed items, then the current members of the listed tags. */
    public ItemStack[] getItems() {
        // Rebuilt on every call, whereas Minecraft resolves the entries once and caches the
        // stacks.
        List<ItemStack> list = new ArrayList<>();
        items.forEach(i -> list.add(new ItemStack(i)));
        tags.forEach(t -> BuiltInRegistries.ITEM.getTagValues(t).forEach(i -> list.add(new ItemStack(i))));
        return list.toArray(ItemStack[]::new);
    }

    @Override public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        return items.contains(stack.m_41720_()) || tags.stream().anyMatch(stack::m_204117_);
    }

    public boolean m_43947_() { return items.isEmpty() && tags.isEmpty(); }

    /** An object {"item": id} or {"tag": id}, or an array of such objects (any of them). */
    public static Ingredient m_43917_(@Nullable JsonElement json) {
        // Forge reads custom ingredient types named by a "type" key here; this stub ignores that
        // key and reads only item and tag entries.
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        if (json.isJsonObject()) readValue(json.getAsJsonObject(), items, tags);
        else if (json.isJsonArray()) for (JsonElement e : json.getAsJsonArray()) readValue(e.getAsJsonObject(), items, tags);
        else throw new JsonSyntaxException("Expected item to be object or array of objects");
        return new Ingredient(List.copyOf(items), List.copyOf(tags));
    }

    private static void readValue(JsonObject json, List<Item> items, List<TagKey<Item>> tags) {
        if (json.has("item") && json.has("tag")) throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) items.add(CraftingHelper.getItem(json.get("item").getAsString(), true));
        else if (json.has("tag")) tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(json.get("tag").getAsString())));
        else throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }

    /** Written as the list of matching stacks (tags resolved now). */
    public void m_43923_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = getItems();
        buffer.m_130130_(stacks.length);
        for (ItemStack s : stacks) buffer.m_130055_(s);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        int n = buffer.m_130242_();
        List<Item> items = new ArrayList<>();
        // Keeps only each stack's item, so count and tag data are dropped, whereas Minecraft keeps
        // the whole stack.
        for (int i = 0; i < n; i++) items.add(buffer.m_130267_().m_41720_());
        return new Ingredient(List.copyOf(items), List.of());
    }
}
