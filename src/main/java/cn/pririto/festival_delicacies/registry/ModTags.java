/*
 * Declares item tag keys in the festival_delicacies namespace for other code to test stacks
 * against. Creating a key only names a tag; its members come from data loaded at runtime, so no
 * registration step is needed. The banned and allowed groups each come in a crafting and a
 * consumption variant, so those two stages can be filtered independently.
 */
package cn.pririto.festival_delicacies.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {

    public static final TagKey<Item> DOUGH = ItemTags.create(new ResourceLocation("festival_delicacies", "dough"));
    public static final TagKey<Item> DUMPLING = ItemTags.create(new ResourceLocation("festival_delicacies", "dumpling"));
    public static final TagKey<Item> MOONCAKE = ItemTags.create(new ResourceLocation("festival_delicacies", "mooncake"));
    public static final TagKey<Item> KNIFE = ItemTags.create(new ResourceLocation("festival_delicacies", "knife"));

    public static final TagKey<Item> MOD_SEEDS = ItemTags.create(new ResourceLocation("festival_delicacies", "mod_seeds"));

    /**
     * Crafting and consumption are separate keys, so an ingredient can be blocked at one stage and
     * still be accepted at the other.
     */
    public static final TagKey<Item> BANNED_DUMPLING_INGREDIENTS_CRAFTING = ItemTags.create(new ResourceLocation("festival_delicacies", "banned_dumpling_ingredients_crafting"));
    public static final TagKey<Item> BANNED_DUMPLING_INGREDIENTS_CONSUMPTION = ItemTags.create(new ResourceLocation("festival_delicacies", "banned_dumpling_ingredients_consumption"));

    /**
     * Tags like this one can be passed as the first argument of Utils.checkItemAndTag, alongside
     * config-listed ids, to widen the set of matching items.
     */
    public static final TagKey<Item> ALLOWED_INEDIBLE_CRAFTING = ItemTags.create(new ResourceLocation("festival_delicacies", "allowed_inedible_crafting"));
    public static final TagKey<Item> ALLOWED_INEDIBLE_CONSUMPTION = ItemTags.create(new ResourceLocation("festival_delicacies", "allowed_inedible_consumption"));

    /**
     * Membership is read from the loaded tag contents, so items can be added or removed through
     * data without changing code.
     */
    public static final TagKey<Item> DRYING_RACK_ALLOWED = ItemTags.create(new ResourceLocation("festival_delicacies", "drying_rack_allowed"));

}
