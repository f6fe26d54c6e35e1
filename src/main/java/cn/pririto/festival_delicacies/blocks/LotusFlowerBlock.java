package cn.pririto.festival_delicacies.blocks;

import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The lotus flower sits on still water like a lily pad.
 */
public class LotusFlowerBlock extends WaterlilyBlock {
    public LotusFlowerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }
}
