/*
 * Declares the mod's common Forge config: a static initializer defines every entry on one shared
 * builder inside a single named section, then builds SPEC from it. The public static value fields
 * are the handles other code reads; they stay null until this class initializes. They hold the
 * dumpling cooking time, the nesting and inedible switches, and string lists of banned or allowed
 * items and tags, split between crafting and consumption.
 */
package cn.pririto.festival_delicacies.config;

import com.google.common.collect.ImmutableList;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfigs {
    /**
     * Declared textually before the static block, so it is already constructed when that block
     * runs its define calls.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static ForgeConfigSpec.IntValue DUMPLING_COOKING_TIME;

    public static ForgeConfigSpec.BooleanValue NESTING_DUMPLING,
            NO_FURTHER_NESTING, ALLOW_INEDIBLE_INGREDIENTS;

    public static ForgeConfigSpec.ConfigValue<List<? extends String>>
            BANNED_DUMPLING_INGREDIENTS_CRAFTING, BANNED_INGREDIENT_TAGS_CRAFTING,
            BANNED_DUMPLING_INGREDIENTS_CONSUMPTION, BANNED_INGREDIENT_TAGS_CONSUMPTION,
            ALLOWED_INEDIBLE_CRAFTING, ALLOWED_INEDIBLE_CRAFTING_TAGS,
            ALLOWED_INEDIBLE_CONSUMPTION, ALLOWED_INEDIBLE_CONSUMPTION_TAGS;

    static {
        // Every key below sits under this section name until the matching pop.
        BUILDER.push("Configs for Festival Delicacies");

        // Integer entry with default 200 and an accepted range of 10 to 1000 inclusive, so a
        // stored value outside that range fails the range check.
        DUMPLING_COOKING_TIME = BUILDER.comment("Default: 200").defineInRange("dumpling_cooking_time", 200, 10, 1000);

        NESTING_DUMPLING = BUILDER.comment("Allow nesting of dumplings.\nDefault: false").define("nesting_dumpling", false);

        NO_FURTHER_NESTING = BUILDER.comment("Prevent further nesting when cooking dumplings.\nDefault: true").define("no_further_nesting", true);

        // Each list defaults to empty and its element check accepts any object, so no entry is
        // rejected for its form.
        BANNED_DUMPLING_INGREDIENTS_CRAFTING = BUILDER.comment("These items are not allowed as ingredients for dumplings.")
                .defineList("banned_dumpling_ingredients_crafting", ImmutableList.of(),
                        obj -> true);

        BANNED_INGREDIENT_TAGS_CRAFTING = BUILDER.comment("Items with these tags are not allowed as ingredients for dumplings.")
                .defineList("banned_ingredient_tags_crafting", ImmutableList.of(),
                        obj -> true);

        BANNED_DUMPLING_INGREDIENTS_CONSUMPTION = BUILDER.comment("If these ingredients have already been added to the dumplings, they will be skipped when the dumplings are consumed by players.")
                .defineList("banned_dumpling_ingredients_consumption", ImmutableList.of(),
                        obj -> true);

        BANNED_INGREDIENT_TAGS_CONSUMPTION = BUILDER.comment("If ingredients with these tags have already been added to the dumplings, they will be skipped when the dumplings are consumed by players.")
                .defineList("banned_ingredient_tags_consumption", ImmutableList.of(),
                        obj -> true);

        ALLOW_INEDIBLE_INGREDIENTS = BUILDER.comment("Allow inedible items as ingredients for dumplings.\nDefault: false")
                .define("allow_inedible_ingredients", false);

        // The comment text says these lists need allow_inedible_ingredients, but the builder does
        // not link the two entries.
        ALLOWED_INEDIBLE_CRAFTING = BUILDER.comment("These inedible items are allowed as ingredients for dumplings.\n\"allow_inedible_ingredients = true\" is required.")
                .defineList("allowed_inedible_crafting", ImmutableList.of(),
                        obj -> true);

        ALLOWED_INEDIBLE_CRAFTING_TAGS = BUILDER.comment("Inedible items with these tags are allowed as ingredients for dumplings.\n\"allow_inedible_ingredients = true\" is required.")
                .defineList("allowed_inedible_crafting_tags", ImmutableList.of(),
                        obj -> true);

        ALLOWED_INEDIBLE_CONSUMPTION = BUILDER.comment("If these inedible ingredients have already been added to the dumplings, they will not be skipped when the dumplings are consumed by players.")
                .defineList("allowed_inedible_consumption", ImmutableList.of(),
                        obj -> true);

        ALLOWED_INEDIBLE_CONSUMPTION_TAGS = BUILDER.comment("If inedible ingredients with these tags have already been added to the dumplings, they will not be skipped when the dumplings are consumed by players.")
                .defineList("allowed_inedible_consumption_tags", ImmutableList.of(),
                        obj -> true);

        // Closes the section opened by push and must balance it before build.
        BUILDER.pop();

        // Built last so that every entry defined above is part of the spec.
        SPEC = BUILDER.build();
    }
}
