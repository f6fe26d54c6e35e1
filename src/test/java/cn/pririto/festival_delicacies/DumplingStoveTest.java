/*
 * Tests the stove's dumpling mode through its screen and item handler: pressing start, cooking
 * time, the fillings recorded on the result, refusals, the three dumpling types, redstone toggling
 * and values read from a config file. Clicks at fixed screen points act as the buttons: (220, 95)
 * changes the type, (135, 75) toggles START_BUTTON and (137, 95) sets RED_STONE. stove builds on
 * StoveCookingTest.stove(), puts two dough in slot 9 and two of each filling from slot 0; slot 10
 * is where the dumpling appears.
 */
package cn.pririto.festival_delicacies;

import static example.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.blocks.StoveBlock;
import cn.pririto.festival_delicacies.registry.ModItems;
import java.nio.file.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class DumplingStoveTest {
    static final BlockPos POS = StoveCookingTest.POS;

    static ItemStackHandler stove(int type, Item... fillings) {
        ItemStackHandler h = StoveCookingTest.stove();
        // Clicks type − 1 times, so stove(5, …) clicks four times.
        for (int i = 1; i < type; i++) screen().mouseClicked(220, 95, 0);
        h.setStackInSlot(9, new ItemStack(vectorwing.farmersdelight.common.registry.ModItems.WHEAT_DOUGH.get(), 2));
        for (int i = 0; i < fillings.length; i++) h.setStackInSlot(i, new ItemStack(fillings[i], 2));
        return h;
    }

    /**
     * Reads the Dumpling list of compound tags (NBT type 10) under BlockEntityTag and turns each
     * back into an item, in stored order.
     */
    static List<Item> fillings(ItemStack dumpling) {
        return dumpling.m_41698_("BlockEntityTag").m_128437_("Dumpling", 10).stream().map(t -> ItemStack.m_41712_((CompoundTag) t).m_41720_()).toList();
    }

    @Test
    void startWrapsTheFillings() {
        start();
        ItemStackHandler h = stove(5, Items.PORKCHOP, Items.f_42589_, Items.f_42400_, ModItems.GREEN_ONION.get());
        // This blit at (131, 71) is present with valid fillings and dough, while the refusal test
        // expects nothing drawn at x 131 at its end.
        assertTrue(render().blits().stream().anyMatch(b -> b.x() == 131 && b.y() == 71));
        // 300 ticks without pressing start produce nothing; the 200 ticks after the press finish
        // one boiled dumpling.
        tick(300);
        assertTrue(h.getStackInSlot(10).m_41619_());
        screen().mouseClicked(135, 75, 0);
        assertEquals(1, state(POS).m_61143_(StoveBlock.START_BUTTON));
        tick(200);
        ItemStack d = h.getStackInSlot(10);
        assertEquals(ModItems.BOILED_DUMPLING.get(), d.m_41720_());
        assertEquals(List.of(Items.PORKCHOP, Items.f_42589_, Items.f_42400_, ModItems.GREEN_ONION.get()), fillings(d));
        // Slots 0, 3 and 9 each drop from 2 to 1, so each dumpling uses one of every filling and
        // one dough.
        for (int i : new int[] {0, 3, 9}) assertEquals(1, h.getStackInSlot(i).m_41613_());
        assertEquals(List.of(Items.f_42590_, Items.f_42399_), drops().stream().map(ItemStack::m_41720_).toList());
    }

    /**
     * Clicks only while START_BUTTON is 0, because the click toggles and would otherwise switch a
     * running stove off.
     */
    static void pressStart() {
        if (state(POS).m_61143_(StoveBlock.START_BUTTON) == 0) screen().mouseClicked(135, 75, 0);
    }

    @Test
    void refusalsAndEachTypesItem() {
        start();
        ItemStackHandler h = stove(5, Items.PORKCHOP);
        ItemStack dough = h.getStackInSlot(9), pork = new ItemStack(Items.PORKCHOP);
        // Four refusals for type 5: wheat as a filling, a dumpling as a filling, no filling, and
        // no dough. Each must leave slot 10 empty after 200 ticks.
        ItemStack[][] cases = {{new ItemStack(Items.WHEAT), dough}, {new ItemStack(ModItems.BOILED_DUMPLING.get()), dough}, {ItemStack.f_41583_, dough}, {pork, ItemStack.f_41583_}};
        for (int type = 5; type <= 7; type++) {
            // Types 6 and 7 get one valid case each, using copies so that the shared pork and
            // dough stacks are not used up by an earlier type.
            for (ItemStack[] c : type == 5 ? cases : new ItemStack[][] {{pork.m_41777_(), dough.m_41777_()}}) {
                h.setStackInSlot(0, c[0]);
                h.setStackInSlot(9, c[1]);
                pressStart();
                tick(200);
                assertTrue(h.getStackInSlot(10).m_41619_() || type > 5);
            }
            // Type 6 yields steamed dumplings and type 7 baozi.
            if (type > 5) assertEquals(type == 6 ? ModItems.STEAMED_DUMPLING.get() : ModItems.BAOZI.get(), h.getStackInSlot(10).m_41720_());
            h.setStackInSlot(10, ItemStack.f_41583_);
            screen().mouseClicked(220, 95, 0);
            render();
        }
        tick(1);
        assertTrue(render().blits().stream().noneMatch(b -> b.x() == 131));
        // At this point a start click leaves START_BUTTON at 0.
        screen().mouseClicked(135, 75, 0);
        assertEquals(0, state(POS).m_61143_(StoveBlock.START_BUTTON));
    }

    @Test
    void aRisingRedstoneEdgeTogglesStart() {
        start();
        stove(7, Items.PORKCHOP);
        BlockPos below = POS.m_7495_();
        // A signal in the default mode must not start the stove.
        level.setSignal(below, 15);
        tick(1);
        assertEquals(0, state(POS).m_61143_(StoveBlock.START_BUTTON));
        level.setSignal(below, 0);
        tick(1);
        screen().mouseClicked(137, 95, 0);
        assertEquals(1, state(POS).m_61143_(StoveBlock.RED_STONE));
        // With RED_STONE at 1, each rising edge from 0 to 15 toggles start, first to 1 and then
        // back to 0, with a tick at 0 between the edges.
        for (int expected : new int[] {1, 0}) {
            level.setSignal(below, 15);
            tick(50);
            assertEquals(expected, state(POS).m_61143_(StoveBlock.START_BUTTON));
            level.setSignal(below, 0);
            tick(1);
        }
    }

    @Test
    void theConfigFileTakesEffect() throws Exception {
        start();
        Path dir = Files.createTempDirectory("config");
        // The config cuts cooking to 20 ticks, allows nesting and inedible items, bans porkchop
        // and sugar, and allows the mod_seeds tag.
        Files.writeString(dir.resolve("festival_delicacies-common.toml"), """
                ["Configs for Festival Delicacies"]
                dumpling_cooking_time = 20
                nesting_dumpling = true
                allow_inedible_ingredients = true
                banned_dumpling_ingredients_crafting = ["minecraft:porkchop", "minecraft:sugar"]
                allowed_inedible_crafting_tags = ["festival_delicacies:mod_seeds"]
                """);
        try {
            ModLoader.loadConfigs(dir);
            ItemStackHandler h = stove(5, ModItems.BOILED_DUMPLING.get(), ModItems.GREEN_ONION_SEEDS.get());
            pressStart();
            tick(20);
            // With nesting and the seed tag allowed, a boiled dumpling and green onion seeds
            // become fillings after 20 ticks.
            assertEquals(List.of(ModItems.BOILED_DUMPLING.get(), ModItems.GREEN_ONION_SEEDS.get()), fillings(h.getStackInSlot(10)));
            h.setStackInSlot(10, ItemStack.f_41583_);
            h.setStackInSlot(2, new ItemStack(Items.PORKCHOP));
            // Porkchop is banned, so with it in slot 2 nothing is made even in 40 ticks.
            tick(40);
            assertTrue(h.getStackInSlot(10).m_41619_());
        } finally {
            // Reloading from an empty directory keeps these values out of later tests.
            ModLoader.loadConfigs(Files.createTempDirectory("none"));
        }
    }
}
