/*
 * Rewrites tree log blocks so that each one records which horizontal neighbours are in the
 * context's second position set, using the four branch flags of FruitLogBlock. The base state
 * comes from the configured provider, which the codec stores as one field.
 */
package cn.pririto.festival_delicacies.worldgen;

import cn.pririto.festival_delicacies.blocks.FruitLogBlock;
import cn.pririto.festival_delicacies.registry.ModTreeDecorators;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class LogInCrownDecorator extends TreeDecorator {
    /**
     * The base state for each rewritten log is taken from this provider for that position.
     */
    protected final BlockStateProvider blockProvider;
    /**
     * Serialises the decorator as a single "block_provider" field and rebuilds it through the
     * constructor.
     */
    public static final Codec<LogInCrownDecorator> CODEC =
            RecordCodecBuilder.create(instance -> instance.group(BlockStateProvider.f_68747_.fieldOf("block_provider").forGetter(decorator->decorator.blockProvider)).apply(instance, LogInCrownDecorator::new));


    public LogInCrownDecorator(BlockStateProvider pBlockProvider) {
        this.blockProvider = pBlockProvider;
    }

    @Override
    protected TreeDecoratorType<?> m_6663_() {
        // Ties the decorator to its registered type.
        return ModTreeDecorators.LOG_IN_CROWN_DECORATOR.get();
    }

    @Override
    public void m_214187_(Context pContext) {
        for (BlockPos logPos : pContext.m_226068_()) {
            boolean[] branch = {false, false, false, false};
            branch[0] = pContext.m_226069_().contains(logPos.m_122012_());     //north branch
            branch[1] = pContext.m_226069_().contains(logPos.m_122029_());     //east branch
            branch[2] = pContext.m_226069_().contains(logPos.m_122019_());     //south branch
            branch[3] = pContext.m_226069_().contains(logPos.m_122024_());     //west branch

            // Logs with no such neighbour keep their placed state. For example, neighbours only to
            // the north and east give NORTH_BRANCH and EAST_BRANCH true and the other two flags
            // false.
            if (branch[0] || branch[1] || branch[2] || branch[3]) {
                pContext.m_226061_(logPos, blockProvider.m_213972_(pContext.m_226067_(), logPos)
                        .m_61124_(FruitLogBlock.NORTH_BRANCH, branch[0])
                        .m_61124_(FruitLogBlock.EAST_BRANCH, branch[1])
                        .m_61124_(FruitLogBlock.SOUTH_BRANCH, branch[2])
                        .m_61124_(FruitLogBlock.WEST_BRANCH, branch[3])
                );
            }
        }
    }
}
