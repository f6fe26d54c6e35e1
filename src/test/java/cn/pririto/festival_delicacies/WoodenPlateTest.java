/*
 * Tests the wooden plate block through the test game: serving food onto it, taking it back by
 * hand, one food kind per plate, capacity and creative mode. plate() reduces the block state to a
 * string that each step is checked against.
 */
package cn.pririto.festival_delicacies;

import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.blocks.WoodenPlateBlock;
import cn.pririto.festival_delicacies.registry.ModItems;
import example.Game;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class WoodenPlateTest {
    static final BlockPos POS = new BlockPos(3, 64, 3);

    /**
     * Places a plate at POS from one held wooden plate.
     */
    static void place() {
        Game.hold(ModItems.WOODEN_PLATE.get(), 1);
        Game.place(POS);
    }

    /**
     * Gives "type x amount value", where value is m_60674_ at POS; for example, "1x6 15" is six
     * boiled dumplings (type 1) with value 15.
     */
    static String plate() {
        return Game.state(POS).m_61143_(WoodenPlateBlock.PLATE_ITEM_TYPE) + "x" + Game.state(POS).m_61143_(WoodenPlateBlock.AMOUNT)
                + " " + Game.state(POS).m_60674_(Game.level, POS);
    }

    @Test
    void aPlayerServesDumplingsAndTakesThemBackOneAtATime() {
        Game.start();
        place();
        Game.hold(ModItems.BOILED_DUMPLING.get(), 8);
        assertEquals(InteractionResult.SUCCESS, Game.use(POS));
        assertEquals(7, Game.held().m_41613_());
        // One use moves a single dumpling from the 8 held: 7 left, type 1, amount 1, value 2.
        assertEquals("1x1 2", plate());
        for (int i = 0; i < 5; i++) Game.use(POS);
        assertEquals("1x6 15", plate());
        // Six dumplings fill the plate, so the seventh use passes and the held count stays at 8 −
        // 6 = 2.
        assertEquals(InteractionResult.PASS, Game.use(POS));
        assertEquals(2, Game.held().m_41613_());

        Game.hold(ItemStack.f_41583_);
        // Cleared so that the next check sees an update sent for POS by taking food off.
        Game.level.blockUpdatesSent.clear();
        assertEquals(InteractionResult.SUCCESS, Game.use(POS));
        assertTrue(Game.level.blockUpdatesSent.contains(POS));
        assertEquals(1, Game.held().m_41613_());
        assertEquals("1x5 10", plate());
        // The hand is cleared before each use because each take leaves a dumpling in it.
        for (int i = 0; i < 4; i++) { Game.hold(ItemStack.f_41583_); Game.use(POS); }
        assertEquals("1x1 2", plate());
        Game.hold(ItemStack.f_41583_);
        Game.use(POS);
        assertEquals(ModItems.BOILED_DUMPLING.get(), Game.held().m_41720_());
        // Taking the last one resets both type and amount to 0, and an empty plate with an empty
        // hand then passes.
        assertEquals("0x0 0", plate());
        Game.hold(ItemStack.f_41583_);
        assertEquals(InteractionResult.PASS, Game.use(POS));
    }

    @Test
    void onlyFoodOfOneKindGoesOnAndFiveFillAPlateOfOtherFood() {
        Game.start();
        List<Item> foods = List.of(ModItems.BOILED_DUMPLING.get(), ModItems.STEAMED_DUMPLING.get(), ModItems.BAOZI.get(), ModItems.QINGTUAN.get(),
                ModItems.FIVE_NUTS_MOONCAKE.get(), ModItems.HAWTHORN_WITH_JUJUBE_PASTE_MOONCAKE.get(),
                ModItems.LOTUS_SEED_PASTE_WITH_SALTED_YOLK_MOONCAKE.get(), ModItems.PRESERVED_MEAT_MOONCAKE.get());
        place();
        // Types 1 to 8 follow the order of foods. Each food goes on once and the second, now
        // empty-handed use takes it back; one item gives value 2 for types 1 to 3 and 3 for types
        // 4 to 8.
        for (int type = 1; type <= 8; type++) {
            Game.hold(foods.get(type - 1), 1);
            Game.use(POS);
            assertEquals(type + "x1 " + (type < 4 ? 2 : 3), plate());
            Game.use(POS);
        }
        Game.hold(ModItems.QINGTUAN.get(), 9);
        Game.use(POS);
        // Once qingtuan (type 4) is on, a mooncake, a baozi or sugar is refused and stays in the
        // hand.
        for (Item other : List.of(ModItems.FIVE_NUTS_MOONCAKE.get(), ModItems.BAOZI.get(), Items.SUGAR)) {
            Game.hold(other, 1);
            assertEquals(InteractionResult.PASS, Game.use(POS));
            assertEquals(1, Game.held().m_41613_());
        }
        assertEquals("4x1 3", plate());

        // With f_35937_ set, five uses leave the held count at 9 while the plate reaches "4x5 15",
        // and a different food still passes.
        Game.player.m_150110_().f_35937_ = true;
        Game.hold(ModItems.QINGTUAN.get(), 9);
        for (int i = 0; i < 5; i++) Game.use(POS);
        assertEquals(9, Game.held().m_41613_());
        assertEquals("4x5 15", plate());
        Game.hold(ModItems.FIVE_NUTS_MOONCAKE.get(), 1);
        assertEquals(InteractionResult.PASS, Game.use(POS));
        Game.destroy(POS);
        // count() counts drop stacks, so the five qingtuan come back as five separate stacks next
        // to one plate.
        assertEquals(5, Game.drops().stream().filter(s -> s.m_150930_(ModItems.QINGTUAN.get())).count());
        assertEquals(1, Game.drops().stream().filter(s -> s.m_150930_(ModItems.WOODEN_PLATE.get())).count());
    }
}
