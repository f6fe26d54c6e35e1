/*
 * Models a dumpling whose fillings are stored as a list of compound tags under
 * BlockEntityTag/Dumpling, and each method here reads them back with
 * DumplingItemHandler.deserializeNBTS. Eating it first runs each permitted filling's own use
 * handling, then consumes the dumpling through the parent. Food values are rebuilt from the
 * fillings on each call: nutrition is summed, saturation is averaged by nutrition and effects are
 * merged. The display name and tooltip list the fillings. The static factories turn single items
 * into a new dumpling stack.
 */
package cn.pririto.festival_delicacies.items;

import cn.pririto.festival_delicacies.FoodList;
import cn.pririto.festival_delicacies.ModCompat;
import cn.pririto.festival_delicacies.config.CommonConfigs;
import cn.pririto.festival_delicacies.registry.ModItems;
import cn.pririto.festival_delicacies.registry.ModTags;
import cn.pririto.festival_delicacies.util.Utils;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import vectorwing.farmersdelight.common.FoodValues;

public class DumplingItem extends TooltipItem {
    public DumplingItem(Properties pProperties) {
        super(pProperties);
        hasTooltip = false;
    }

    public DumplingItem(Properties pProperties, boolean hasTooltip) {
        super(pProperties);
        this.hasTooltip = hasTooltip;
    }

    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // Only compound entries are read as stored stacks.
        List<ItemStack> stackList = DumplingItemHandler.deserializeNBTS(pStack.m_41698_("BlockEntityTag")
                .m_128437_("Dumpling", Tag.TAG_COMPOUND));
        // A filling is skipped when m_41472_ is false and it is not on the allowed config list or
        // tag, or when it is on the banned list or tag; both checks go through
        // Utils.checkItemAndTag.
        stackList.forEach(itemStack -> {
            // 跳过不可食用且未被允许的物品以及被禁止的食材
            if(!(!itemStack.m_41720_().m_41472_()&&!Utils.checkItemAndTag(ModTags.ALLOWED_INEDIBLE_CONSUMPTION,
                    CommonConfigs.ALLOWED_INEDIBLE_CONSUMPTION,CommonConfigs.ALLOWED_INEDIBLE_CONSUMPTION_TAGS,itemStack)||
                    Utils.checkItemAndTag(ModTags.BANNED_DUMPLING_INGREDIENTS_CONSUMPTION,
                            CommonConfigs.BANNED_DUMPLING_INGREDIENTS_CONSUMPTION,
                            CommonConfigs.BANNED_INGREDIENT_TAGS_CONSUMPTION,itemStack)))
                if(CommonConfigs.NO_FURTHER_NESTING.get()){// 彻底不允许嵌套，包括其它食物
                    // A tagless copy is used, so fillings stored inside this filling are not
                    // eaten.
                    finishUsingItemNoTag(itemStack,pLevel,pLivingEntity);
                }else if(itemStack.m_204117_(ModTags.DUMPLING)&&!CommonConfigs.NESTING_DUMPLING.get()){ // 仅不允许食物嵌套饺子
                    // Only fillings in the DUMPLING tag are stripped here; other fillings fall to
                    // the last branch and are used with their tags.
                    finishUsingItemNoTag(itemStack,pLevel,pLivingEntity);
                }else itemStack.m_41671_(pLevel,pLivingEntity);
        });
        // The parent works on a tagless copy of the same count, so the original keeps its tag, and
        // the count the copy lost is then taken off the original; for example, a count of 3
        // returned as 2 shrinks pStack by 1.
        ItemStack stackNoTag = new ItemStack(pStack.m_41720_(),pStack.m_41613_());
        stackNoTag = super.m_5922_(stackNoTag,pLevel,pLivingEntity);
        pStack.m_41774_(pStack.m_41613_()-stackNoTag.m_41613_());
        return pStack;
    }

    /**
     * Builds a one-item stack of the same item with no tag and uses it, so only the plain item's
     * handling applies.
     */
    private void finishUsingItemNoTag(ItemStack itemStack,Level level,LivingEntity livingEntity) {
        ItemStack stackNoTag =new ItemStack(itemStack.m_41720_(),1);
        stackNoTag.m_41671_(level,livingEntity);
    }

    /**
     * When m_41788_ holds, the parent's name is kept; otherwise the name is built from the
     * fillings.
     */
    public Component m_7626_(ItemStack pStack) {
        if (pStack.m_41788_()) return super.m_7626_(pStack);
        else return getDisplayName(pStack);
    }

    /**
     * The type key is boiled or steamed by item identity, and anything else is treated as baozi.
     * Fillings are grouped by name, so repeats count once, and this groupingBy uses a HashMap, so
     * names do not follow filling order. With more than three names only the type key is used. Two
     * names give item.festival_delicacies.ingredients.boiled_dumpling, which wraps
     * item.festival_delicacies.ingredients.2 with both names as arguments.
     */
    public Component getDisplayName(ItemStack pStack) {
        List<ItemStack> stackList = DumplingItemHandler.deserializeNBTS(pStack.m_41698_("BlockEntityTag")
                .m_128437_("Dumpling", Tag.TAG_COMPOUND));
        List<Component> componentList = new ArrayList<>();
        String type;
        if (pStack.m_41720_() == ModItems.BOILED_DUMPLING.get()) {
            type = "boiled_dumpling";
        } else if (pStack.m_41720_() == ModItems.STEAMED_DUMPLING.get()) {
            type = "steamed_dumpling";
        } else {
            type = "baozi";
        }
        stackList.stream().collect(Collectors.groupingBy(item -> getFullName(item).m_6879_()))
                .forEach((name, group) -> componentList.add(name));
        if (componentList.size() > 3) {
            return this.translate(type);
        } else {
            type = "ingredients." + type;
            return this.translate(type, Component.m_237110_("item.festival_delicacies.ingredients.%s".formatted(componentList.size()), componentList.toArray()));
        }
    }

    /**
     * Prefixes the type, so boiled_dumpling becomes item.festival_delicacies.boiled_dumpling.
     */
    public Component translate(String type, Object... args) {
        return Component.m_237110_("item.%s.%s".formatted("festival_delicacies", type), args);
    }

    /**
     * After the parent tooltip, adds one gray line per distinct filling name, in first-seen order.
     */
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        List<ItemStack> list = DumplingItemHandler.deserializeNBTS(stack.m_41698_("BlockEntityTag")
                .m_128437_("Dumpling", Tag.TAG_COMPOUND));
        list.stream()
                .collect(Collectors.groupingBy(
                        item -> getFullName(item).m_6879_(),
                        LinkedHashMap::new, // 使用 LinkedHashMap 保持顺序
                        Collectors.counting()
                ))
                .forEach((name, count) -> {
                    // Repeated fillings use the ingredient_count key with name and count, so three
                    // identical fillings give one line showing 3.
                    if (count > 1) {
                        tooltip.add(Component.m_237110_("%s.%s".formatted("festival_delicacies", "tooltip.ingredient_count"), name, count).m_130940_(ChatFormatting.GRAY));
                    } else tooltip.add(name.m_130940_(ChatFormatting.GRAY));
                });
    }

    private int getTotalNutrition(List<ItemStack> list) {
        // Nutrition is the base value of FOOD_2_0_3 plus that of every filling. Non-food fillings
        // add 0.
        int nutrition = FoodList.FOOD_2_0_3.m_38744_();
        for (ItemStack item : list) {
            nutrition += getFood(item).m_38744_();
        }
        return nutrition;
    }

    private float getSaturationMod(List<ItemStack> list) {
        // Saturation is a nutrition-weighted mean. For example, a base of 2 at 0.3 plus a filling
        // of 4 at 0.6 gives (0.6 + 2.4) / 6 = 0.5.
        float weightedSaturation = FoodList.FOOD_2_0_3.m_38744_() * FoodList.FOOD_2_0_3.m_38745_();
        for (ItemStack item : list) {
            weightedSaturation += getFood(item).m_38745_() * getFood(item).m_38744_();
        }
        return weightedSaturation / getTotalNutrition(list);
    }

    /**
     * Gives a filling's food values in three cases. The f_42589_ item adds only its PotionUtils
     * effects at probability 1. Stacks passing m_41614_ give their own food values. Anything else
     * gives an empty result with no nutrition set and no effects.
     */
    private FoodProperties getFood(ItemStack stack) {
        Item item = stack.m_41720_();
        FoodProperties.Builder builder = new FoodProperties.Builder();
        if (item == Items.f_42589_) {
            for (MobEffectInstance effectInstance : PotionUtils.m_43547_(stack)) {
                builder.m_38762_(effectInstance, 1).m_38767_();
            }
            return builder.m_38767_();
        }
        if (stack.m_41614_()) {
            // When ModCompat reports Farmer's Delight, these three items keep their own nutrition
            // and saturation but take effects from FoodValues.VANILLA_SOUP_EFFECTS.
            if (ModCompat.isFarmersDelightLoaded()&&(item==Items.f_42400_||item==Items.f_42734_||item==Items.f_42699_)) {
                FoodProperties.Builder foodBuilder = new FoodProperties.Builder().m_38760_(item.m_41473_().m_38744_()).m_38758_(item.m_41473_().m_38745_());
                for (Pair<MobEffectInstance, Float> pair : FoodValues.VANILLA_SOUP_EFFECTS.get(item).m_38749_()) {
                    foodBuilder.m_38762_(pair.getFirst(), pair.getSecond());
                }
                return foodBuilder.m_38767_();
            }
            return stack.getFoodProperties(null);
        }
        return builder.m_38767_();
    }

    /**
     * Merges at the first entry where both probabilities are exactly 1.0 and m_19544_ matches; any
     * other pair is appended, so effects with lower probability can repeat.
     */
    private void addEffect(List<Pair<MobEffectInstance, Float>> effectList, Pair<MobEffectInstance, Float> pair) {
        if (effectList.isEmpty()) {
            effectList.add(pair);
        } else {
            int sameIndex = 0;
            boolean hasSameEffect = false;
            for (int i = 0; i < effectList.size(); i++) {
                Pair<MobEffectInstance, Float> listPair = effectList.get(i);
                if (listPair.getSecond().equals(1.0F) && pair.getSecond().equals(1.0F) && listPair.getFirst().m_19544_() == pair.getFirst().m_19544_()) {
                    hasSameEffect = true;
                    sameIndex = i;
                    break;
                }
            }
            if (!hasSameEffect) {
                effectList.add(pair);
            } else {
                // The higher m_19564_ wins, and on a tie the longer m_19557_ wins. For example,
                // level 0 for 200 is replaced by level 0 for 400, while an equal or weaker pair is
                // dropped.
                if (effectList.get(sameIndex).getFirst().m_19564_() < pair.getFirst().m_19564_()) {
                    effectList.set(sameIndex, pair);
                } else if (effectList.get(sameIndex).getFirst().m_19564_() == pair.getFirst().m_19564_()) {
                    if (effectList.get(sameIndex).getFirst().m_19557_() < pair.getFirst().m_19557_()) {
                        effectList.set(sameIndex, pair);
                    }
                }
            }
        }
    }

    @Nullable
    public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        List<ItemStack> list = DumplingItemHandler.deserializeNBTS(stack.m_41698_("BlockEntityTag")
                .m_128437_("Dumpling", Tag.TAG_COMPOUND));
        FoodProperties.Builder builder = new FoodProperties.Builder().m_38760_(getTotalNutrition(list)).m_38758_(getSaturationMod(list));
        List<Pair<MobEffectInstance, Float>> effectList = new ArrayList<>();
        // Effects are merged in filling order, so on equal strength and length the earlier
        // filling's entry stays.
        for (ItemStack item : list) {
            for (Pair<MobEffectInstance, Float> pair : getFood(item).m_38749_()) {
                addEffect(effectList, pair);
            }
        }
        for (Pair<MobEffectInstance, Float> pair : effectList) {
            // Null effect instances are left out of the built properties.
            if (pair.getFirst() != null) {
                builder.m_38762_(pair.getFirst(), pair.getSecond());
            }
        }
        return builder.m_38767_();
    }

    public static Component getFullName(ItemStack itemStack) {
        return itemStack.m_41786_();
    }

    /**
     * Each ItemLike becomes a new count-1 stack, so it passes the count check in of.
     */
    public static ItemStack makeDumpling(int type, ItemLike... items) {
        return makeDumpling(type, Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public static ItemStack makeDumpling(int type, ItemStack... items) {
        ArrayList<ItemStack> list = new ArrayList<>();
        list.addAll(Arrays.asList(items));
        return of(type, list);
    }

    /**
     * Every item must have count exactly 1, or an IllegalArgumentException is thrown before any
     * stack is built; DUMPLING-tagged items are dropped while NESTING_DUMPLING is off.
     */
    public static ItemStack of(int type, List<ItemStack> items) {
        List<ItemStack> flattenedItems = new ArrayList<>();
        for (ItemStack item : items) {
            if (item.m_41613_() != 1) {
                throw new IllegalArgumentException();
            } else {
                if(!CommonConfigs.NESTING_DUMPLING.get()&&item.m_204117_(ModTags.DUMPLING)){
                    // 不允许嵌套饺子时直接跳过
                } else flattenedItems.add(item);
            }
        }
        Item item;
        // Type 6 gives a steamed dumpling, 7 a baozi, and any other value, such as 0, a boiled
        // dumpling.
        switch (type) {
            case 6:
                item = ModItems.STEAMED_DUMPLING.get();
                break;
            case 7:
                item = ModItems.BAOZI.get();
                break;
            default:
                item = ModItems.BOILED_DUMPLING.get();
        }
        ItemStack result = new ItemStack(item, 1);
        // Stores the kept fillings under BlockEntityTag/Dumpling, where each reader in this class
        // looks for them.
        result.m_41698_("BlockEntityTag").m_128365_("Dumpling", DumplingItemHandler.serializeItems(flattenedItems));
        return result;
    }
}
