/*
 * Rice crop standing in water on tagged dirt or farmland, with ModItems.RICE as its seed. Its
 * random tick first checks for full age, air above and a RICE_EAR that can stay there. When all
 * hold it places the ear with flag 2. Every other tick goes to CropBlock's growth. Ticks keep
 * coming at full age, so once the ear exists and the space above is no longer air, ticks fall back
 * to super.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.registry.ModBlocks;
import cn.pririto.festival_delicacies.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Rice grows in water on dirt or farmland. Once fully grown it carries the rice ear in the air
 * above it.
 */
public class RiceBlock extends CropBlock {
    public RiceBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected ItemLike m_6404_() {
        // ModItems.RICE in turn plants ModBlocks.RICE, so the seed and the crop refer to each
        // other only through get calls at use time.
        return ModItems.RICE.get();
    }

    @Override
    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Ground is accepted when it carries BlockTags.f_144274_ or is Blocks.f_50093_.
        return pState.m_204336_(BlockTags.f_144274_) || pState.m_60713_(Blocks.f_50093_);
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // The inherited survival check runs first; water tagged f_13131_ at the crop's own
        // position is then required as well.
        return super.m_7898_(pState, pLevel, pPos) && pLevel.m_6425_(pPos).m_205070_(FluidTags.f_13131_);
    }

    @Override
    public FluidState m_5888_(BlockState pState) {
        return Fluids.f_76193_.m_76068_(false);
    }

    /**
     * Keeps ticking at full age, when it grows the ear.
     */
    @Override
    public boolean m_6724_(BlockState pState) {
        return true;
    }

    @Override
    public void m_213898_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        BlockState ear = ModBlocks.RICE_EAR.get().m_49966_();
        // An ear is placed only at full age (m_52307_), with air above (m_46859_) and an ear that
        // can stay there. For example, a full-age rice under a solid block keeps going to super.
        if (this.m_52307_(pState) && pLevel.m_46859_(pPos.m_7494_()) && ear.m_60710_(pLevel, pPos.m_7494_())) {
            pLevel.m_7731_(pPos.m_7494_(), ear, 2);
        } else {
            super.m_213898_(pState, pLevel, pPos, pRandom);
        }
    }
}
