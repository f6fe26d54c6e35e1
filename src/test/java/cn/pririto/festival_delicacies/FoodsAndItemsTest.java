/*
 * Checks the mod's food and item behaviour through the example.Game harness. Dumplings are built
 * from ingredient stacks and tested for nutrition, effects, names and tooltips, alongside the
 * wonton, the kitchen knife and the unknown seeds. Several tests change values in CommonConfigs
 * and put the defaults back in finally blocks, because the config is shared across the run. One
 * test starts a second JVM on this class's main method, so the wonton is checked with
 * farmersdelight excluded; main prints the compat flag, the food value and the effect count for
 * the parent to compare.
 */
package cn.pririto.festival_delicacies;

import static cn.pririto.festival_delicacies.config.CommonConfigs.*;
import static cn.pririto.festival_delicacies.items.DumplingItem.makeDumpling;
import static example.Game.*;
import static net.minecraft.world.effect.MobEffects.MOVEMENT_SPEED;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.item.enchantment.EnchantmentCategory.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.items.TooltipItem;
import cn.pririto.festival_delicacies.registry.*;
import java.io.File;
import java.net.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.enchantment.*;
import org.junit.jupiter.api.Test;
import vectorwing.farmersdelight.common.registry.ModEffects;

class FoodsAndItemsTest {
    /**
     * Zeroes the player's food level before eating, so the returned level is exactly what the held
     * stack added.
     */
    static int fed(ItemStack s) {
        player.m_36324_().m_38705_(0);
        hold(s);
        eat();
        return player.m_36324_().m_38702_();
    }

    /**
     * Collects the item's tooltip lines as plain strings using normal, non-advanced flags.
     */
    static List<String> tip(ItemStack s) {
        List<Component> tip = new ArrayList<>();
        s.m_41720_().m_7373_(s, level, tip, TooltipFlag.NORMAL);
        return tip.stream().map(Component::getString).toList();
    }

    static ItemStack swift() { return PotionUtils.setPotion(new ItemStack(f_42589_), Potions.SWIFTNESS); }

    /**
     * Two porkchops, a potion and a third food give 3 + 3 + 6 plus 2; the potion adds no effect by
     * default because it is not on the inedible allow list.
     */
    @Test
    void eatingADumpling() {
        start();
        ItemStack d = makeDumpling(0, new ItemStack(PORKCHOP), swift(), new ItemStack(f_42734_), new ItemStack(PORKCHOP));
        d.m_41764_(2);
        assertEquals(3 + 3 + 6 + 2, fed(d));
        assertFalse(player.m_21023_(MOVEMENT_SPEED));
        // An ingredient stack with a count above one is rejected.
        assertThrows(IllegalArgumentException.class, () -> makeDumpling(0, new ItemStack(PORKCHOP, 2)));
        ItemStack inner = makeDumpling(0, f_42486_);
        // A type 7 dumpling wrapping another dumpling shows no tooltip lines.
        assertEquals(List.of(), tip(makeDumpling(7, inner)));
        try {
            ALLOWED_INEDIBLE_CONSUMPTION.set(List.of("minecraft:potion"));
            BANNED_DUMPLING_INGREDIENTS_CONSUMPTION.set(List.of("minecraft:porkchop"));
            NO_FURTHER_NESTING.set(false);
            // Eating the remaining dumpling with porkchops banned and the potion allowed counts
            // only 6 + 2 and now applies its speed effect.
            assertEquals(6 + 2, fed(held()));
            assertTrue(held().m_41619_() && player.m_21023_(MOVEMENT_SPEED));
            NESTING_DUMPLING.set(true);
            // With nesting on and further nesting allowed the total is 8 + 2 + 2; once no further
            // nesting is set it drops to 2 + 2.
            assertEquals(8 + 2 + 2, fed(makeDumpling(6, inner)));
            NO_FURTHER_NESTING.set(true);
            assertEquals(2 + 2, fed(makeDumpling(6, inner)));
        } finally {
            ALLOWED_INEDIBLE_CONSUMPTION.set(List.of());
            BANNED_DUMPLING_INGREDIENTS_CONSUMPTION.set(List.of());
            NESTING_DUMPLING.set(false);
            NO_FURTHER_NESTING.set(true);
        }
    }

    @Test
    void dumplingFoodNameAndTooltip() {
        start();
        ItemStack d = makeDumpling(6, new ItemStack(PORKCHOP), swift(), swift(), new ItemStack(f_42734_), new ItemStack(PORKCHOP));
        FoodProperties food = d.getFoodProperties(null);
        // For type 6 the nutrition is 2 + 3 + 6 + 3 = 14, and the saturation is the per-part
        // values summed and divided by that 14, about 0.4286.
        assertEquals(2 + 3 + 6 + 3, food.m_38744_());
        assertEquals((0.6f + 0.9f + 3.6f + 0.9f) / 14, food.m_38745_(), 1e-6);
        assertEquals(List.of(MOVEMENT_SPEED, ModEffects.COMFORT.get()), food.m_38749_().stream().map(p -> p.getFirst().m_19544_()).toList());
        // The name lists distinct ingredients joined by ", " and " and " before " Steamed
        // Dumpling", so the parts are compared as a set.
        assertEquals(Set.of("Porkchop", "Potion", "Beetroot Soup"), Set.of(d.m_41786_().getString().replace(" Steamed Dumpling", "").split(", | and ")));
        assertEquals("Baozi", makeDumpling(7, PORKCHOP, f_42486_, f_42734_, f_42400_).m_41786_().getString());
        // Repeated ingredients collapse to one tooltip line with an x2 count.
        assertEquals(List.of("Porkchop x2", "Potion x2", "Beetroot Soup"), tip(d));
    }

    @Test
    void wontonAndTooltipItem() throws Exception {
        start();
        fed(new ItemStack(ModItems.WONTON.get(), 2));
        // 6000 ticks is 300 seconds, which the tooltip shows as 05:00; eating leaves the container
        // item in slot 1 and returns it for the last wonton.
        assertEquals(6000, player.m_21124_(ModEffects.COMFORT.get()).m_19557_());
        assertEquals(f_42399_, player.m_150109_().f_35974_.get(1).m_41720_());
        assertEquals(f_42399_, eat().m_41720_());
        assertEquals(List.of("effect.farmersdelight.comfort (05:00)"), tip(new ItemStack(ModItems.WONTON.get())));
        Item item = new TooltipItem(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38762_(new MobEffectInstance(MOVEMENT_SPEED, 20, 1), 1f).m_38767_()), true);
        // Amplifier 1 shows as Speed II and the attribute line as +40%.
        assertEquals(List.of("Speed II", "", "When Applied:", "+40% Speed"), tip(new ItemStack(item)));
        // a second JVM starts the host without the Farmer's Delight stand-in
        String cp = System.getProperty("java.class.path");
        // Appends the loader's URLs so the child JVM sees the same classes as this test.
        if (getClass().getClassLoader() instanceof URLClassLoader u) for (URL x : u.getURLs()) cp += File.pathSeparator + x.getPath();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dforge.excludedMods=farmersdelight", "-cp", cp, getClass().getName()).start();
        // The child must report the compat flag false, a food value of 17 and no effects.
        assertTrue(new String(p.getInputStream().readAllBytes()).endsWith("false 17 0"));
    }

    public static void main(String[] args) {
        start();
        FoodProperties f = ModItems.WONTON.get().m_41473_();
        System.out.print(ModCompat.isFarmersDelightLoaded() + " " + f.m_38744_() + " " + f.m_38749_().size());
    }

    @Test
    void kitchenKnife() {
        start();
        ItemStack knife = hold(ModItems.KITCHEN_KNIFE.get(), 1);
        Item k = knife.m_41720_();
        // Hitting an entity returns true and costs the knife one point of durability.
        assertTrue(k.m_7579_(knife, new LivingEntity(level) {}, player));
        assertEquals(1, knife.m_41773_());
        // The m_6777_ check passes for a normal player and fails once the ability flag f_35937_ is
        // set.
        assertTrue(k.m_6777_(null, level, null, player));
        player.m_150110_().f_35937_ = true;
        assertFalse(k.m_6777_(null, level, null, player));
        // Of the four enchantments, only the first and the DIGGER-category one apply at the table.
        assertEquals(List.of(true, false, true, false), Stream.of(Enchantments.f_44977_, Enchantments.f_44987_, new Enchantment(DIGGER), new Enchantment(WEAPON))
                .map(e -> k.canApplyAtEnchantingTable(knife, e)).toList());
    }

    @Test
    void unknownSeeds() {
        start();
        Item seeds = ModItems.UNKNOWN_SEEDS.get();
        hold(seeds, 2);
        // On a client level, use does nothing and passes.
        assertEquals(InteractionResult.PASS, seeds.m_7203_(new ClientLevel(), player, InteractionHand.MAIN_HAND).m_19089_());
        // A server use consumes one seed, gives an item tagged MOD_SEEDS in slot 1 and starts a
        // cooldown that is gone after 8 ticks.
        assertEquals(1, useItem().m_41613_());
        assertTrue(player.m_150109_().f_35974_.get(1).m_204117_(ModTags.MOD_SEEDS));
        assertTrue(player.m_36335_().m_41519_(seeds));
        tick(8);
        assertFalse(player.m_36335_().m_41519_(seeds));
        player.m_150110_().f_35937_ = true;
        // With f_35937_ set the seed is not consumed.
        assertEquals(1, useItem().m_41613_());
        player.m_150110_().f_35937_ = false;
        // With every inventory slot full, the seed result is dropped into the world instead.
        Collections.fill(player.m_150109_().f_35974_, new ItemStack(DIRT, 64));
        hold(seeds, 1);
        assertTrue(useItem().m_41619_());
        assertTrue(drops().get(0).m_204117_(ModTags.MOD_SEEDS));
    }
}
