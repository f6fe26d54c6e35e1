// Stand-in for Minecraft's Block: a block type with its state definition, default state and item form.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        defaultState = f_49792_.m_61090_();
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void m_49959_(BlockState state) { defaultState = state; }
    public final BlockState m_49966_() { return defaultState; }
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    @Nullable public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }
    @Override public Item m_5456_() { return Item.byBlock(this); }

    // Forge IForgeBlock fire hooks
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    /**
     * Both Forge fire hooks return a fixed 0 here, unlike Forge, where they default to the fire
     * block's burn and ignite odds for the state.
     */
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** Spawns the stack as an item entity near the centre of the block (server side only). */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Unlike Minecraft, this ignores the block-drop game rule and gives the item entity no
        // pickup delay.
        if (level.m_5776_() || stack.m_41619_()) return;
        RandomSource r = level.f_46441_;
        level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5 + (r.m_188501_() - 0.5) * 0.5,
                pos.m_123342_() + 0.5 + (r.m_188501_() - 0.5) * 0.5, pos.m_123343_() + 0.5 + (r.m_188501_() - 0.5) * 0.5, stack));
    }

    /** Pops the drops rolled from the block's loot table "<ns>:blocks/<path>" for its state (block entity contents are spilled by onRemove). */
    public static void m_49892_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        // Unlike Minecraft, the table path always comes from the registry id, and the loot context
        // carries only the random and the state, so the block entity argument is unused.
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.m_60734_());
        if (id == null || state.m_60795_()) return;
        LootTable table = LootDataManager.INSTANCE.getLootTable(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()));
        table.getRandomItems(new LootContext(level.f_46441_, state)).forEach(s -> m_49840_(level, pos, s));
    }

    /** The block whose item form is the given item, or air. */
    public static Block byItem(Item item) {
        for (Block b : BuiltInRegistries.BLOCK.values()) if (b != Blocks.f_50016_ && b.m_5456_() == item) return b;
        return Blocks.f_50016_;
    }

    @Override public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
