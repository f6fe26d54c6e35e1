/*
 * Checks data-driven parts of the mod through the example.Game harness. It covers the grass loot
 * table with the mod's injected entry, the mod's composter chances, the creative tab contents and
 * order, and the common config file. Loot is sampled 2000 times from a seed-7 random, so the
 * frequency checks repeat exactly. The config test loads a written TOML, then loads an empty
 * directory so the defaults are back for later tests.
 */
package cn.pririto.festival_delicacies;

import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.config.CommonConfigs;
import cn.pririto.festival_delicacies.items.DumplingItem;
import cn.pririto.festival_delicacies.items.DumplingItemHandler;
import cn.pririto.festival_delicacies.registry.*;
import example.Game;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.storage.loot.*;
import org.junit.jupiter.api.Test;

class LootCompostTabConfigTest {
    /**
     * Each call makes a new seed-7 random, so two calls on the same table return the same rolls.
     */
    static List<List<ItemStack>> roll(String table) {
        RandomSource random = RandomSource.create(7);
        List<List<ItemStack>> rolls = new ArrayList<>();
        for (int i = 0; i < 2000; i++)
            rolls.add(LootDataManager.INSTANCE.m_278676_(new ResourceLocation(table)).getRandomItems(new LootContext(random)));
        return rolls;
    }

    /**
     * Grass drops only wheat seeds and unknown seeds, the latter less often; when a roll has two
     * stacks the unknown seeds come second, and dirt never drops anything.
     */
    @Test
    void grassLootGainsTheInjectedTableOnlyForGrass() {
        Game.start();
        Map<Item, Long> grass = roll("minecraft:blocks/grass").stream().flatMap(List::stream)
                .collect(Collectors.groupingBy(ItemStack::m_41720_, Collectors.counting()));
        assertEquals(Set.of(Items.WHEAT_SEEDS, ModItems.UNKNOWN_SEEDS.get()), grass.keySet());
        assertTrue(grass.get(ModItems.UNKNOWN_SEEDS.get()) < grass.get(Items.WHEAT_SEEDS));
        roll("minecraft:blocks/grass").stream().filter(l -> l.size() == 2)
                .forEach(l -> assertEquals(ModItems.UNKNOWN_SEEDS.get(), l.get(1).m_41720_()));
        assertTrue(roll("minecraft:blocks/dirt").stream().allMatch(List::isEmpty));
    }

    @Test
    void compostablesAreInTheComposterMap() {
        Game.start();
        // Groups the composter entries whose item id is in the mod namespace by chance: 33 + 3 +
        // 17 + 13 + 2 = 68 entries.
        Map<Float, Long> tiers = ComposterBlock.f_51914_.object2FloatEntrySet().stream()
                .filter(e -> BuiltInRegistries.ITEM.getKey(e.getKey().m_5456_()).m_135827_().equals(Game.MOD))
                .collect(Collectors.groupingBy(e -> e.getFloatValue(), Collectors.counting()));
        assertEquals(Map.of(0.3f, 33L, 0.5f, 3L, 0.65f, 17L, 0.85f, 13L, 1.0f, 2L), tiers);
        BlockPos pos = new BlockPos(0, 64, 0);
        Game.level.m_46597_(pos, Blocks.COMPOSTER.m_49966_());
        Game.hold(ModItems.FIVE_NUTS_MOONCAKE.get(), 2);
        // Two uses give composter level 2, so each mooncake added a layer.
        Game.use(pos);
        Game.use(pos);
        assertEquals(2, Game.state(pos).m_61143_(ComposterBlock.LEVEL));
    }

    @Test
    void theTabShowsItsIconAndEntriesInOrder() {
        Game.start();
        CreativeModeTab tab = ModCreativeModeTabs.FESTIVAL_DELICACIES_TAB.get();
        assertEquals(ModItems.SWEET_ZONGZI.get(), tab.getIconItem().m_41720_());
        // Building the contents yields 88 entries, starting with the stove and ending with the
        // peach log.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        List<ItemStack> items = tab.getDisplayItems();
        assertEquals(88, items.size());
        assertEquals(ModItems.STOVE.get(), items.get(0).m_41720_());
        assertEquals(ModItems.LOTUS_FLOWER.get(), items.get(49).m_41720_());
        assertEquals(ModItems.WONTON.get(), items.get(53).m_41720_());
        assertEquals(ModItems.PEACH_LOG.get(), items.get(87).m_41720_());
        // Entries 50 to 52 are preset dumplings; each expected list is the item followed by the
        // ingredients read from the "Dumpling" list of compound tags (NBT type 10) in
        // BlockEntityTag.
        List<List<Item>> expected = List.of(List.of(ModItems.BOILED_DUMPLING.get(), ModItems.GARLIC_CHIVE.get(), Items.f_42521_),
                List.of(ModItems.STEAMED_DUMPLING.get(), ModItems.CHINESE_CABBAGE_LEAF.get(), Items.f_42486_),
                List.of(ModItems.BAOZI.get(), Items.f_42486_, ModItems.GREEN_ONION.get()));
        for (int i = 0; i < 3; i++) {
            ItemStack d = items.get(50 + i);
            List<Item> got = new ArrayList<>(List.of(d.m_41720_()));
            DumplingItemHandler.deserializeNBTS(d.m_41698_("BlockEntityTag").m_128437_("Dumpling", 10)).forEach(s -> got.add(s.m_41720_()));
            assertEquals(expected.get(i), got);
        }
    }

    @Test
    void theCommonConfigFileIsReadAndAMissingOneLeavesDefaults() throws Exception {
        Game.start();
        Path dir = Files.createTempDirectory("config"), empty = Files.createTempDirectory("none");
        // The TOML sets cooking time 300 and turns nesting on, so a type 5 dumpling wrapping
        // another keeps it as its one stored entry.
        Files.writeString(dir.resolve("festival_delicacies-common.toml"),
                "[\"Configs for Festival Delicacies\"]\ndumpling_cooking_time = 300\nnesting_dumpling = true\n");
        try {
            net.minecraftforge.fml.ModLoader.loadConfigs(dir);
            assertEquals(300, CommonConfigs.DUMPLING_COOKING_TIME.get());
            ItemStack inner = DumplingItem.makeDumpling(5, Items.f_42521_);
            assertEquals(1, DumplingItem.makeDumpling(5, inner).m_41698_("BlockEntityTag").m_128437_("Dumpling", 10).size());
        } finally {
            // Loading from an empty directory puts the values back to the defaults checked below:
            // 200 and nesting off.
            net.minecraftforge.fml.ModLoader.loadConfigs(empty);
        }
        assertEquals(200, CommonConfigs.DUMPLING_COOKING_TIME.get());
        assertFalse(CommonConfigs.NESTING_DUMPLING.get());
    }
}
