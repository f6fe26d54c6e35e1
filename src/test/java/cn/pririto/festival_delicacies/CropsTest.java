/*
 * Checks the mod's crops through the Game harness: seed crops on moist farmland, what breaking
 * drops at each age, fruiting crops that are picked and drop back an age, rice planted in water
 * with an ear block above it, and wild plants on grass. The age helper reads CropBlock's age and
 * falls back to SweetBerryBushBlock's property for other plants. plant holds one item and places
 * it, and set writes a block's default state. Each test calls start() and lays its own soil under
 * each planted position.
 */
package cn.pririto.festival_delicacies;

import static cn.pririto.festival_delicacies.registry.ModItems.*;
import static example.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.blocks.CropShapes;
import cn.pririto.festival_delicacies.registry.*;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.*;
import org.junit.jupiter.api.Test;

class CropsTest {
    /**
     * Plants that are not CropBlock, such as the eggplant and the rice ear below, are read through
     * the sweet-berry property, whose values in these tests go up to 3.
     */
    static int age(BlockPos p) { BlockState s = state(p); return s.m_60734_() instanceof CropBlock c ? c.m_52305_(s) : s.m_61143_(SweetBerryBushBlock.f_57244_); }
    static boolean plant(Item item, BlockPos p) { hold(item, 1); return place(p).m_19077_(); }
    static Item pick(BlockPos p) { return state(p).m_60734_().m_7397_(level, p, state(p)).m_41720_(); }
    static VoxelShape shape(BlockPos p) { return state(p).m_60734_().m_5940_(state(p), level, p, CollisionContext.empty()); }
    static void set(BlockPos p, Block b) { level.m_46597_(p, b.m_49966_()); }

    @Test
    void seedCropsGrowWithLightAndBoneMealOnFarmlandOnly() {
        start();
        List<Item> seeds = List.of(CHINESE_CABBAGE_SEEDS.get(), GARLIC.get(), FENNEL_SEEDS.get(), GARLIC_CHIVE_SEEDS.get(), GREEN_ONION_SEEDS.get(), SESAME.get(), PEANUT.get());
        // Positions are spaced 3 apart on x (0, 3, … 18), which is why sesame (index 5) and peanut
        // (index 6) are looked up at x 15 and 18. Each position gets farmland with moisture 7
        // below it.
        for (int i = 0; i < 7; i++) {
            BlockPos p = new BlockPos(3 * i, 64, 0);
            level.m_46597_(p.m_7495_(), Blocks.f_50093_.m_49966_().m_61124_(FarmBlock.MOISTURE, 7));
            assertTrue(plant(seeds.get(i), p));
            assertEquals(0, age(p));
            assertEquals(seeds.get(i), pick(p));
            while (age(p) < 7) assertTrue(boneMeal(p).m_19077_());
            // Once age 7 is reached, bone meal is refused with PASS, so 7 is the top age for all
            // seven seed crops.
            assertEquals(InteractionResult.PASS, boneMeal(p));
        }
        // assertSame requires the exact full-age entries of the sesame and peanut arrays in
        // CropShapes.
        assertSame(CropShapes.SESAME_SHAPES[7], shape(new BlockPos(15, 64, 0)));
        assertSame(CropShapes.PEANUT_SHAPES[7], shape(new BlockPos(18, 64, 0)));
        BlockPos p = new BlockPos(0, 64, 5);
        set(p.m_7495_(), Blocks.f_50093_);
        plant(FENNEL_SEEDS.get(), p);
        // 300 random ticks at light 4 must leave the fennel at age 0, while the same count at
        // light 15 must advance it.
        level.setLight(p, 4);
        for (int i = 0; i < 300; i++) randomTick(p);
        assertEquals(0, age(p), "too dark to grow");
        level.setLight(p, 15);
        for (int i = 0; i < 300; i++) randomTick(p);
        assertTrue(age(p) > 0);
        set(new BlockPos(0, 63, 9), Blocks.DIRT);
        // Garlic cannot be planted over plain dirt.
        assertFalse(plant(GARLIC.get(), new BlockPos(0, 64, 9)));
    }

    @Test
    void aBrokenCropGivesItsProduceAndSeedAtFullAgeAndItsSeedBelow() {
        start();
        BlockPos p = new BlockPos(0, 64, 0);
        set(p.m_7495_(), Blocks.f_50093_);
        plant(CHINESE_CABBAGE_SEEDS.get(), p);
        // A single bone meal leaves the cabbage below age 7, so breaking it gives only the seed;
        // at age 7 the break gives the cabbage, then a seed.
        boneMeal(p);
        destroy(p);
        assertEquals(List.of(CHINESE_CABBAGE_SEEDS.get()), drops().stream().map(ItemStack::m_41720_).toList());
        // Clearing the level's entities keeps the first break's seed out of the next comparison.
        level.entities.clear();
        plant(CHINESE_CABBAGE_SEEDS.get(), p);
        while (age(p) < 7) boneMeal(p);
        destroy(p);
        assertEquals(List.of(CHINESE_CABBAGE.get(), CHINESE_CABBAGE_SEEDS.get()), drops().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void fruitingCropsAreHarvestedFromAgeTwoAndReset() {
        start();
        BlockPos p = new BlockPos(0, 64, 0);
        set(p.m_7495_(), Blocks.DIRT);
        // Eggplant seeds are refused on dirt and accepted on farmland.
        assertFalse(plant(EGGPLANT_SEEDS.get(), p));
        set(p.m_7495_(), Blocks.f_50093_);
        assertTrue(plant(EGGPLANT_SEEDS.get(), p));
        assertEquals(EGGPLANT_SEEDS.get(), pick(p));
        hold(ItemStack.f_41583_);
        assertEquals(InteractionResult.PASS, use(p), "age 0 gives nothing");
        // Two bone meals take the eggplant from 0 to 2. An empty-hand use then picks it: at most
        // two eggplants drop, the pick sound plays and the age goes back to 1.
        boneMeal(p);
        assertTrue(boneMeal(p).m_19077_());
        assertEquals(2, age(p));
        hold(ItemStack.f_41583_);
        assertTrue(use(p).m_19077_());
        assertEquals(1, age(p));
        assertEquals(EGGPLANT.get(), drops().get(0).m_41720_());
        assertTrue(drops().get(0).m_41613_() <= 2);
        assertEquals(ModSounds.FRUIT_PICK.get(), level.sounds.get(level.sounds.size() - 1).sound());
        boneMeal(p);
        boneMeal(p);
        assertEquals(3, age(p));
        // At age 3, using bone meal harvests instead of growing the plant, drops at least two
        // eggplants and resets the age to 1.
        assertTrue(boneMeal(p).m_19077_(), "full age: bone meal in hand harvests");
        assertTrue(drops().get(1).m_41613_() >= 2);
        assertEquals(1, age(p));
    }

    @Test
    void riceIsPlantedInWaterAndCarriesTheEar() {
        start();
        BlockPos p = new BlockPos(0, 64, 0), up = p.m_7494_();
        set(p.m_7495_(), Blocks.DIRT);
        set(new BlockPos(2, 63, 0), Blocks.DIRT);
        // Rice over dirt with no water at its own position is refused; putting water at p is what
        // lets the planting succeed.
        assertFalse(plant(RICE.get(), new BlockPos(2, 64, 0)), "no water");
        set(p, Blocks.f_49990_);
        assertTrue(plant(RICE.get(), p));
        while (age(p) < 7) boneMeal(p);
        // One random tick on the full-grown rice puts the rice ear on the block above.
        randomTick(p);
        assertSame(ModBlocks.RICE_EAR.get(), state(up).m_60734_());
        assertEquals(RICE.get(), pick(up));
        VoxelShape young = shape(up);
        boneMeal(up);
        // One bone meal raises the ear by either 1 or 2.
        assertTrue(age(up) == 1 || age(up) == 2);
        while (age(up) < 3) boneMeal(up);
        assertNotEquals(young.toAabbs(), shape(up).toAabbs());
        set(p, Blocks.DIRT);
        // Once the rice is replaced with dirt, the block above becomes air.
        assertTrue(state(up).m_60795_(), "the ear stands only on rice");
    }

    @Test
    void wildPlantsStandOnDirtWithoutCollisionAndBreakAtOnce() {
        start();
        for (Item item : List.of(WILD_GARLIC.get(), MUGWORT.get())) {
            // Wild garlic goes at x 0 and mugwort at x 3, so each gets its own soil.
            BlockPos p = new BlockPos(item == WILD_GARLIC.get() ? 0 : 3, 64, 0);
            assertFalse(plant(item, p));
            set(p.m_7495_(), Blocks.GRASS_BLOCK);
            assertTrue(plant(item, p));
            // The plant is checked for no collision boxes and zero destroy time; stone below then
            // removes it.
            assertTrue(state(p).m_60812_(level, p).isEmpty());
            assertEquals(0f, state(p).m_60800_(level, p));
            set(p.m_7495_(), Blocks.STONE);
            assertTrue(state(p).m_60795_());
        }
    }
}
