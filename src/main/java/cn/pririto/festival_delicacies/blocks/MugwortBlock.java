package cn.pririto.festival_delicacies.blocks;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Mugwort grows wild like wild garlic.
 */
public class MugwortBlock extends WildCropBlock {
    public MugwortBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }
}
