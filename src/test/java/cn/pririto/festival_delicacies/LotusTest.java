/*
 * Grows lotus plants in small water columns built by the pond helper and checks each stage. These
 * stages are root placement, stalks, the aerial part, lily pads, bone meal, the held flower and
 * the world-gen feature. Each column x has its floor at y 60 and water from 61 up to the given
 * top, so y 61 is where the root goes. The tests drive growth with random ticks and bone meal and
 * read blocks and properties back from fixed positions.
 */
package cn.pririto.festival_delicacies;

import static example.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.blocks.*;
import cn.pririto.festival_delicacies.registry.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class LotusTest {
    /**
     * A top of 61 gives a single water block over the floor.
     */
    private static void pond(int x, Block floor, int top) {
        level.m_46597_(new BlockPos(x, 60, 0), floor.m_49966_());
        for (int y = 61; y <= top; y++) level.m_46597_(new BlockPos(x, y, 0), Blocks.f_49990_.m_49966_());
    }

    private static Block block(int x, int y) { return state(new BlockPos(x, y, 0)).m_60734_(); }

    /**
     * A root set over stone fails while one over dirt takes; random ticks cycle through y 61 to
     * 64, up to 1200, until the aerial part appears at 64.
     */
    @Test
    void aRootPlantedUnderWaterGrowsAStalkThenItsAerialPartByRandomTicks() {
        start();
        pond(0, Blocks.DIRT, 63);
        pond(1, Blocks.DIRT, 63);
        pond(2, Blocks.STONE, 62);
        BlockPos root = new BlockPos(0, 61, 0);
        hold(ModItems.LOTUS_ROOT.get(), 2);
        assertEquals(InteractionResult.FAIL, place(new BlockPos(2, 61, 0)));
        assertTrue(place(root).m_19077_());
        assertEquals(ModBlocks.LOTUS.get(), block(0, 61));
        for (int i = 0; i < 1200 && block(0, 64) != ModBlocks.LOTUS_AERIAL_PART.get(); i++) randomTick(new BlockPos(0, 61 + i % 4, 0));
        // the grown column below the aerial part no longer grows
        for (int i = 0; i < 300; i++) randomTick(new BlockPos(0, 61 + i % 3, 0));
        assertTrue(state(root).m_61143_(LotusBlock.AGE) == 3 && state(root).m_61143_(LotusStalkBlock.HAS_STALK));
        assertTrue(block(0, 62) == ModBlocks.LOTUS_STALK.get() && block(0, 63) == ModBlocks.LOTUS_STALK.get());
        assertTrue(state(new BlockPos(0, 62, 0)).m_61143_(LotusStalkBlock.HAS_STALK) && state(new BlockPos(0, 63, 0)).m_61143_(LotusStalkBlock.HAS_STALK));
        // The top stalk at 63 still holds its fluid.
        assertFalse(state(new BlockPos(0, 63, 0)).m_60819_().m_76178_());
        // the aerial part ages to 3 and may put a lily pad on the water beside it
        for (int i = 0; i < 2000 && block(1, 64) != Blocks.f_50196_; i++) {
            BlockPos top = new BlockPos(0, 64, 0);
            // Resets the aerial age from 3 to 1 so it keeps ageing and gets more chances to set a
            // lily pad at (1, 64).
            if (state(top).m_61143_(LotusAerialPartBlock.LOTUS_AGE) == 3) level.m_46597_(top, state(top).m_61124_(LotusAerialPartBlock.LOTUS_AGE, 1));
            randomTick(top);
        }
        assertEquals(Blocks.f_50196_, block(1, 64));
        // Three bone meals on the root carry growth up to age 3 at the aerial part; its clone item
        // is the lotus seeds.
        for (int i = 0; i < 3; i++) boneMeal(root);
        assertEquals(3, state(new BlockPos(0, 64, 0)).m_61143_(LotusAerialPartBlock.LOTUS_AGE));
        assertEquals(ModItems.LOTUS_SEEDS.get(), ModBlocks.LOTUS_AERIAL_PART.get().m_7397_(level, root, state(root)).m_41720_());
    }

    /**
     * In one-deep water, the root at age 2 reaches 3 with one bone meal and the aerial part sits
     * right above; each further bone meal must raise the aerial age, and once it is 3 bone meal
     * fails. Removing the root removes the part above.
     */
    @Test
    void boneMealCarriesLeftoverGrowthIntoTheAerialPartThenPassesUp() {
        start();
        pond(0, Blocks.f_50093_, 61);
        BlockPos root = new BlockPos(0, 61, 0), top = root.m_7494_();
        level.m_46597_(root, ((LotusBlock) ModBlocks.LOTUS.get()).getStateForAge(2));
        boneMeal(root);
        assertTrue(state(root).m_61143_(LotusBlock.AGE) == 3 && state(root).m_61143_(LotusStalkBlock.HAS_STALK));
        int age = state(top).m_61143_(LotusAerialPartBlock.LOTUS_AGE);
        while (age < 3) {
            assertTrue(boneMeal(root).m_19077_());
            int next = state(top).m_61143_(LotusAerialPartBlock.LOTUS_AGE);
            assertTrue(next > age);
            age = next;
        }
        assertFalse(boneMeal(root).m_19077_());
        level.m_46961_(root, false);
        assertTrue(state(top).m_60795_());
    }

    @Test
    void theLotusFlowerIsSetOnTheWaterThePlayerLooksAt() {
        start();
        pond(0, Blocks.DIRT, 61);
        level.m_46597_(new BlockPos(0, 61, -4), Blocks.DIRT.m_49966_());
        hold(ModItems.LOTUS_FLOWER.get(), 2);
        // Using the flower on a block directly passes.
        assertEquals(InteractionResult.PASS, use(new BlockPos(0, 61, 0)));
        player.m_6034_(0.5, 62, -1.5);
        // After m_146922_(180) no flower appears at (0, 62, -4) above the dry dirt and the stack
        // stays at 2; after m_146922_(0) it is set at (0, 62, 0) and one is used.
        player.setXRot(45);
        player.m_146922_(180);
        useItem();
        assertTrue(state(new BlockPos(0, 62, -4)).m_60795_() && held().m_41613_() == 2, "dry ground");
        player.m_146922_(0);
        useItem();
        assertEquals(ModBlocks.LOTUS_FLOWER.get(), block(0, 62));
        assertEquals(1, held().m_41613_());
    }

    /**
     * Runs the feature over 16 columns, with dirt floors for x below 12 and stone after; each run
     * succeeds, leaving either a lily pad at 64 over untouched water or a full lotus, which only
     * the dirt columns get.
     */
    @Test
    void theFeaturePlacesALotusColumnOrALilyPadAndFailsWithoutWater() {
        start();
        var feature = BuiltInRegistries.CONFIGURED_FEATURE.get(new ResourceLocation(MOD, "lotus"));
        RandomSource random = RandomSource.create(7);
        int lotuses = 0, pads = 0;
        for (int x = 0; x < 16; x++) {
            pond(x, x < 12 ? Blocks.DIRT : Blocks.STONE, 63);
            assertTrue(feature.m_224953_(level, random, new BlockPos(x, 70, 0)));
            if (block(x, 64) == Blocks.f_50196_) { pads++; assertEquals(Blocks.f_49990_, block(x, 61)); continue; }
            lotuses++;
            assertTrue(x < 12);
            BlockState root = state(new BlockPos(x, 61, 0));
            assertTrue(root.m_61143_(LotusBlock.AGE) == 3 && root.m_61143_(LotusStalkBlock.HAS_STALK));
            assertTrue(block(x, 62) == ModBlocks.LOTUS_STALK.get() && block(x, 63) == ModBlocks.LOTUS_STALK.get());
            assertEquals(ModBlocks.LOTUS_AERIAL_PART.get(), block(x, 64));
        }
        // Both outcomes must occur, with more than 4 pads from seed 7.
        assertTrue(lotuses > 0 && pads > 4, lotuses + "/" + pads);
        // With no water, the feature returns false and places nothing.
        level.m_46597_(new BlockPos(20, 60, 0), Blocks.DIRT.m_49966_());
        assertFalse(feature.m_224953_(level, random, new BlockPos(20, 70, 0)));
        assertTrue(state(new BlockPos(20, 61, 0)).m_60795_());
    }
}
