/*
 * A bush whose fruit is picked by hand, after which the bush drops back to an earlier growth
 * stage. seedItem and fruitItem are suppliers, resolved only when a seed or fruit stack is made.
 * An optional per-age shape array replaces the parent's shape. Harvesting in m_6227_ sets the
 * stage to 1, so the bush must grow back to stage 2 before it can be picked again.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.registry.ModSounds;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FruitingCropBlock extends SweetBerryBushBlock {
    public final Supplier<Item> seedItem;
    public final Supplier<Item> fruitItem;
    /**
     * Null when built with the three-argument constructor. Otherwise it is indexed by the value of
     * f_57244_, so it needs an entry for each value that property can take.
     */
    private final VoxelShape[] shapesByAge;

    public FruitingCropBlock(BlockBehaviour.Properties pProperties, Supplier<Item> seedItem, Supplier<Item> fruitItem) {
        super(pProperties);
        this.seedItem = seedItem;
        this.fruitItem = fruitItem;
        this.shapesByAge = null;
    }

    public FruitingCropBlock(BlockBehaviour.Properties pProperties, Supplier<Item> seedItem, Supplier<Item> fruitItem, VoxelShape[] shapeByAge) {
        super(pProperties);
        this.seedItem = seedItem;
        this.fruitItem = fruitItem;
        this.shapesByAge = shapeByAge;
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // With no array, the parent's shape is used unchanged.
        return shapesByAge == null ? super.m_5940_(pState, pLevel, pPos, pContext) : shapesByAge[pState.m_61143_(f_57244_)];
    }

    @Override
    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Only Blocks.f_50093_ below passes this check.
        return pState.m_60713_(Blocks.f_50093_);
    }

    @Override
    public ItemStack m_7397_(BlockGetter pLevel, BlockPos pPos, BlockState pState) {
        // Gives the seed item, not the fruit.
        return new ItemStack(seedItem.get());
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {}

    /**
     * Harvest needs age 2 or more. Age 3 yields one extra fruit, so a random count of 2 drops 3
     * at age 3 but 2 at age 2.
     */
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        int age = pState.m_61143_(f_57244_);
        boolean fullyGrown = age == 3;
        // Holding Items.f_42499_ on an unfinished bush passes the interaction on. At age 3 the
        // same item falls through to the harvest branch instead.
        if (!fullyGrown && pPlayer.m_21120_(pHand).m_150930_(Items.f_42499_)) {
            return InteractionResult.PASS;
        } else if (age > 1) {
            // Random base of 1 or 2; the extra fruit is added only when age is 3.
            int count = 1 + pLevel.f_46441_.m_188503_(2);
            m_49840_(pLevel, pPos, new ItemStack(this.fruitItem.get(), count + (fullyGrown ? 1 : 0)));
            // Pitch varies between 0.8 and 1.2.
            pLevel.m_5594_(null, pPos, ModSounds.FRUIT_PICK.get(), SoundSource.BLOCKS, 1.0F, 0.8F + pLevel.f_46441_.m_188501_() * 0.4F);
            // Dropping back to age 1 leaves the bush unharvestable until it reaches age 2 again.
            BlockState blockstate = pState.m_61124_(f_57244_, 1);
            pLevel.m_7731_(pPos, blockstate, 2);
            pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223719_(pPlayer, blockstate));
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }

        // Ages 0 and 1 reach the parent's handling.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }
}
