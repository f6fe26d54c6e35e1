// Stand-in for Minecraft's (Forge-patched) FlowerPotBlock: an empty pot takes a registered plant, a full pot gives it back.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerPotBlock extends Block {
    private static final VoxelShape SHAPE = m_49796_(5, 0, 5, 11, 6, 11);
    @Nullable private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> plant;
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots = new HashMap<>();

    /** Forge constructor: emptyPot null means this is the empty pot itself. */
    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, BlockBehaviour.Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.plant = plant;
    }

    public FlowerPotBlock(Block content, BlockBehaviour.Properties properties) {
        // Unlike Forge's version, this constructor does not register a new filled pot with the
        // empty pot, so callers must call addPlant themselves.
        this(content == Blocks.f_50016_ ? null : () -> (FlowerPotBlock) Blocks.f_50276_, () -> content, properties);
    }

    public FlowerPotBlock getEmptyPot() { return emptyPot == null ? this : emptyPot.get(); }
    public Block getContent() { return plant.get(); }
    public boolean isEmpty() { return getContent() == Blocks.f_50016_; }

    /** Registers the potted block for a plant's block id; only on the empty pot. */
    public void addPlant(ResourceLocation plantId, Supplier<? extends Block> fullPot) {
        if (getEmptyPot() != this) throw new IllegalArgumentException("Cannot add plant to non-empty pot " + this);
        fullPots.put(plantId, fullPot);
    }

    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    @Override public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        Supplier<? extends Block> potted = getEmptyPot().fullPots.get(BuiltInRegistries.BLOCK.getKey(byItem(held.m_41720_())));
        boolean pottable = potted != null;
        if (pottable == isEmpty()) {
            if (pottable) {
                level.m_7731_(pos, potted.get().m_49966_(), 3);
                if (!player.m_150110_().f_35937_) held.m_41774_(1);
            } else {
                ItemStack content = new ItemStack(getContent());
                if (held.m_41619_()) player.m_21008_(hand, content);
                else if (!player.m_36356_(content)) player.m_36176_(content, false);
                level.m_7731_(pos, getEmptyPot().m_49966_(), 3);
            }
            // Minecraft also emits a block-change game event here and counts a pot stat on
            // planting; this stub does neither.
            return InteractionResult.m_19078_(level.m_5776_());
        }
        return InteractionResult.CONSUME;
    }

    @Override public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return isEmpty() ? super.m_7397_(level, pos, state) : new ItemStack(getContent());
    }
}
