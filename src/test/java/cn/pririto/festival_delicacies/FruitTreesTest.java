/*
 * Exercises fruit trees through the example.Game harness: saplings growing into trees with branch
 * arms, logs that pick arms from neighbouring leaves, and leaves that grow, ripen and track
 * hanging fruit. The tests set blocks directly with m_46597_ and advance them with random ticks,
 * bone meal and scheduled ticks. LEAVES sits above BELOW, where fruit hangs. The leaves helper
 * puts a jujube log beside LEAVES and leaves there with a chosen f_54418_ value.
 */
package cn.pririto.festival_delicacies;

import static cn.pririto.festival_delicacies.blocks.FruitLeavesBlock.FRUITED;
import static cn.pririto.festival_delicacies.blocks.FruitLogBlock.*;
import static cn.pririto.festival_delicacies.registry.ModBlocks.*;
import static net.minecraft.world.level.block.CropBlock.AGE;
import static net.minecraft.world.level.block.LeavesBlock.*;
import static example.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class FruitTreesTest {
    static final BlockPos LEAVES = new BlockPos(1, 65, 0), BELOW = LEAVES.m_7495_(), POS = new BlockPos(0, 64, 0);

    /**
     * Looks a block up in the registry by its path in the mod namespace.
     */
    static Block block(String name) { return BuiltInRegistries.BLOCK.get(new ResourceLocation(MOD, name)); }

    /**
     * Joins the four branch flags in north, east, south, west order into one string such as
     * "truetruefalsefalse".
     */
    static String arms(BlockState s) {
        return "" + s.m_61143_(NORTH_BRANCH) + s.m_61143_(EAST_BRANCH) + s.m_61143_(SOUTH_BRANCH) + s.m_61143_(WEST_BRANCH);
    }

    static void leaves(Block leaves, int distance) {
        level.m_46597_(LEAVES.m_122024_(), JUJUBE_LOG.get().m_49966_());
        level.m_46597_(LEAVES, leaves.m_49966_().m_61124_(f_54418_, distance));
    }

    /**
     * For each of eight trees, the first grows by random ticks and the rest by bone meal, at most
     * 100 tries until the sapling changes; the trunk base then has no arms, the top log has all
     * four, and the leaf beside the top has f_54419_ false.
     */
    @Test
    void saplingsGrowIntoBranchingTreesAndGoInPots() {
        start();
        String[] trees = {"jujube", "olive", "walnut", "apricot", "tangerine", "persimmon", "hawthorn", "peach"};
        for (int i = 0; i < trees.length; i++) {
            BlockPos pos = POS.m_7918_(i * 10, 0, 0), pot = pos.m_7918_(0, 0, 5);
            Block log = block(trees[i] + "_log"), sapling = block(trees[i] + "_sapling");
            level.m_46597_(pos.m_7495_(), Blocks.DIRT.m_49966_());
            hold(sapling, 2);
            place(pos);
            for (int n = 0; n < 100 && state(pos).m_60713_(sapling); n++) if (i == 0) randomTick(pos); else boneMeal(pos);
            int top = 0;
            while (state(pos.m_6630_(top + 1)).m_60713_(log)) top++;
            assertEquals("falsefalsefalsefalse", arms(state(pos)));
            assertEquals("truetruetruetrue", arms(state(pos.m_6630_(top))));
            BlockState leaf = state(pos.m_6630_(top).m_122012_());
            assertTrue(leaf.m_60713_(block(trees[i] + "_leaves")) && !leaf.m_61143_(f_54419_));
            // A second sapling used on Blocks.f_50276_ must become the matching potted block and
            // use up the held stack.
            level.m_46597_(pot, Blocks.f_50276_.m_49966_());
            hold(sapling, 1);
            use(pot);
            assertTrue(state(pot).m_60713_(block("potted_" + trees[i] + "_sapling")) && held().m_41619_(), trees[i]);
        }
    }

    /**
     * Leaves on two sides give arms on just those two; dirt on a third side does not count, and
     * the shape has 3 boxes for the trunk and two arms.
     */
    @Test
    void placedLogsBranchTowardLeavesAndGrowArms() {
        start();
        level.m_46597_(POS.m_122012_(), OLIVE_LEAVES.get().m_49966_());
        level.m_46597_(POS.m_122029_(), PEACH_LEAVES.get().m_49966_());
        level.m_46597_(POS.m_122019_(), Blocks.DIRT.m_49966_());
        hold(ModItems.OLIVE_LOG.get(), 1);
        place(POS);
        BlockState s = state(POS);
        assertEquals("truetruefalsefalse", arms(s));
        assertEquals(3, s.m_60734_().m_5940_(s, level, POS, null).toAabbs().size());
        // Arms follow later neighbour changes without the log being replaced.
        level.m_46597_(POS.m_122024_(), OLIVE_LEAVES.get().m_49966_());
        level.m_46597_(POS.m_122012_(), Blocks.f_50016_.m_49966_());
        assertEquals("falsetruefalsetrue", arms(state(POS)));
    }

    /**
     * Ripening depends on light: at level 8 the fruit stays at age 0 after 50 random ticks, while
     * at 9 it reaches 7 within 300.
     */
    @Test
    void leavesGrowFruitThatRipensHangsOnlyUnderItsOwnLeavesAndKeepsFruitedTrue() {
        start();
        leaves(JUJUBE_LEAVES.get(), 1);
        for (int n = 0; n < 300 && state(BELOW).m_60795_(); n++) randomTick(LEAVES);
        assertTrue(state(BELOW).m_60713_(JUJUBE.get()) && state(LEAVES).m_61143_(FRUITED));
        assertEquals(ModItems.JUJUBE.get(), JUJUBE.get().m_7397_(level, BELOW, state(BELOW)).m_41720_());
        level.setLight(BELOW, 8);
        for (int n = 0; n < 50; n++) randomTick(BELOW);
        assertEquals(0, state(BELOW).m_61143_(AGE));
        level.setLight(BELOW, 9);
        for (int n = 0; n < 300; n++) randomTick(BELOW);
        assertEquals(7, state(BELOW).m_61143_(AGE));
        // Swapping the leaves for peach leaves removes the jujube fruit below.
        leaves(PEACH_LEAVES.get(), 1);
        assertTrue(state(BELOW).m_60795_());
        leaves(JUJUBE_LEAVES.get(), 1);
        for (int n = 0; n < 300 && state(BELOW).m_60795_(); n++) boneMeal(LEAVES);
        // FRUITED is set by a later update, so it is still false right after the fruit appears and
        // true 2 ticks later; removing the fruit clears it the same way.
        assertFalse(state(LEAVES).m_61143_(FRUITED));
        tick(2);
        assertTrue(state(LEAVES).m_61143_(FRUITED));
        // Bone meal on fruited leaves is passed on to the fruit, bringing its age to at least 2.
        boneMeal(LEAVES);
        assertTrue(state(BELOW).m_61143_(AGE) >= 2);
        level.m_46597_(BELOW, Blocks.f_50016_.m_49966_());
        tick(2);
        assertFalse(state(LEAVES).m_61143_(FRUITED));
    }

    /**
     * Leaves at distance 7 decay on a random tick and grow nothing; light 7 below also blocks
     * fruit, as do leaves placed by the player, which get f_54419_ true.
     */
    @Test
    void noFruitForDecayedDarkOrPlacedLeaves() {
        start();
        leaves(JUJUBE_LEAVES.get(), 7);
        randomTick(LEAVES);
        assertTrue(state(LEAVES).m_60795_() && state(BELOW).m_60795_());
        leaves(JUJUBE_LEAVES.get(), 1);
        level.setLight(BELOW, 7);
        for (int n = 0; n < 200; n++) randomTick(LEAVES);
        assertTrue(state(BELOW).m_60795_());
        level.m_46597_(LEAVES, Blocks.f_50016_.m_49966_());
        level.setLight(BELOW, 15);
        hold(ModItems.JUJUBE_LEAVES.get(), 1);
        place(LEAVES);
        assertTrue(state(LEAVES).m_61143_(f_54419_));
        for (int n = 0; n < 200; n++) randomTick(LEAVES);
        assertTrue(state(BELOW).m_60795_());
        leaves(JUJUBE_LEAVES.get(), 1);
        // A solid block below means bone meal never replaces it with fruit.
        level.m_46597_(BELOW, Blocks.DIRT.m_49966_());
        for (int n = 0; n < 100; n++) boneMeal(LEAVES);
        assertTrue(state(BELOW).m_60713_(Blocks.DIRT));
    }
}
