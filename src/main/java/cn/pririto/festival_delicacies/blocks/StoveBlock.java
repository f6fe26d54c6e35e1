/*
 * A directional cooking block that owns a StoveEntity holding its inventory and exposing its
 * screen. Its state tracks facing, lit status and three mod integer properties. Right-clicking
 * either changes LIT (a shovel-capable item or Items.f_42447_ puts it out; flint and steel or a
 * fire charge lights it) or opens the entity's screen on the server. While lit, the client side
 * adds sounds and particles. When it is replaced by a different block, its contents drop, and each
 * tick is delegated to StoveEntity.tick once the entity type matches ModBlockEntities.STOVE.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.blocks.entities.StoveEntity;
import cn.pririto.festival_delicacies.registry.ModBlockEntities;
import cn.pririto.festival_delicacies.registry.ModBlockStateProperties;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FireChargeItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class StoveBlock extends BaseEntityBlock {

    /**
     * FACING and LIT are vanilla properties, while the other three come from
     * ModBlockStateProperties; all five must be added in m_7926_ before they can be set on a
     * state.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final IntegerProperty COOKING_TYPE = ModBlockStateProperties.COOKING_TYPE;
    public static final IntegerProperty START_BUTTON = ModBlockStateProperties.START_BUTTON;
    public static final IntegerProperty RED_STONE = ModBlockStateProperties.RED_STONE;

    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext placeContext) {
        // Begins from the default state, so LIT starts true and the other integers take their
        // defaults; only FACING is derived from the context's direction via m_122424_().
        return this.m_49966_().m_61124_(FACING, placeContext.m_8125_().m_122424_());
    }

    public StoveBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A newly made stove is lit, with COOKING_TYPE 1 and the button and RED_STONE values at 0.
        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(LIT, true)
                .m_61124_(COOKING_TYPE, 1)
                .m_61124_(START_BUTTON, 0)
                .m_61124_(RED_STONE, 0));
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @OnlyIn(Dist.CLIENT)
    public void m_214162_(BlockState stateIn, Level level, BlockPos pos, RandomSource rand) {
        // Nothing is emitted while unlit, so putting the stove out through extinguish also stops
        // the effects.
        if (stateIn.m_61143_(LIT)) {
            double x = pos.m_123341_() + 0.5D;
            double y = pos.m_123342_();
            double z = pos.m_123343_() + 0.5D;

            // Plays the sound only when the random draw with bound 10 returns 0, which occurs on
            // roughly one call in ten.
            if (rand.m_188503_(10) == 0) {
                level.m_7785_(x, y, z, SoundEvents.f_11784_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            // Smoke and flame particles on the front face
            Direction direction = stateIn.m_61143_(HorizontalDirectionalBlock.f_54117_);
            Direction.Axis axis = direction.m_122434_();
            // With a draw in [0,1), this gives a sideways spread from -0.3 to 0.3 that is shared
            // by both particles.
            double horizontalOffset = rand.m_188500_() * 0.6D - 0.3D;
            // On the facing axis the direction's step is scaled by 0.52, so a step of 1 puts the
            // particle 0.52 from the centre, just past the 0.5 half-width and outside the face.
            double xOffset = axis == Direction.Axis.X ? direction.m_122429_() * 0.52D : horizontalOffset;
            // A draw in [0,1) times 4/16 gives 0 up to 0.25, and adding 0.25 below puts the
            // particles between 0.25 and 0.5 above the block's base.
            double yOffset = rand.m_188500_() * 4.0D / 16.0D;
            double zOffset = axis == Direction.Axis.Z ? direction.m_122431_() * 0.52D : horizontalOffset;
            level.m_7106_(ParticleTypes.f_123762_, x + xOffset, y + 0.25D + yOffset, z + zOffset, 0.0D, 0.0D, 0.0D);
            level.m_7106_(ParticleTypes.f_123744_, x + xOffset, y + 0.25D + yOffset, z + zOffset, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING rotates; the other properties carry over unchanged.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The order here does not matter, but every property that the constructor and the handlers
        // set must be present, or setting it on a state fails.
        builder.m_61104_(FACING);
        builder.m_61104_(LIT);
        builder.m_61104_(COOKING_TYPE);
        builder.m_61104_(START_BUTTON);
        builder.m_61104_(RED_STONE);
    }

    @Override
    public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new StoveEntity(pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean move) {
        // Drops contents only when the block itself changes, so state-only updates such as
        // lighting or extinguishing (which rewrite the state at pos) keep the inventory in place.
        if (!state.m_60713_(newState.m_60734_())) {
            BlockEntity blockentity = level.m_7702_(pos);

            if (blockentity instanceof StoveEntity stoveEntity) {
                Containers.m_19002_(level, pos, stoveEntity.getInventoryContainer());
            }
        }

        // Called in every case so the base class can still remove the block entity.
        super.m_6810_(state, level, pos, newState, move);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        ItemStack heldStack = player.m_21120_(hand);
        Item heldItem = heldStack.m_41720_();
        // A fresh java.util.Random is made on each click and used only for sound pitch.
        Random random = new Random();
        if (state.m_61143_(LIT)) {
            // The lit branch checks for a shovel-capable item first, so such an item extinguishes
            // even if it would also match a later check; the item loses 1 durability.
            if (heldStack.canPerformAction(ToolActions.SHOVEL_DIG)) {
                this.extinguish(state, level, pos);
                heldStack.m_41622_(1, player, (action) ->
                        action.m_21190_(hand));
                return InteractionResult.SUCCESS;
            } else if (heldItem == Items.f_42447_) {
                if (!level.m_5776_()) {
                    level.m_5594_(null, pos, SoundEvents.f_11914_, SoundSource.BLOCKS, 1.0F, 1.0F);
                }

                this.extinguish(state, level, pos);
                if (!player.m_7500_()) {
                    // Swaps the held stack for a new Items.f_42446_ stack unless player.m_7500_()
                    // is true.
                    player.m_21008_(hand, new ItemStack(Items.f_42446_));
                }

                return InteractionResult.SUCCESS;
            }
        } else {
            // If the stove is unlit but the held item is neither flint and steel nor a fire
            // charge, the code falls through to open the screen.
            if (heldItem instanceof FlintAndSteelItem) {
                level.m_5594_(player, pos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F,
                        random.nextFloat() * 0.4F + 0.8F);
                // Flag 2 is passed to the state write, the same flag extinguish uses.
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), 2);
                heldStack.m_41622_(1, player, (action) ->
                        action.m_21190_(hand));
                return InteractionResult.SUCCESS;
            } else if (heldItem instanceof FireChargeItem) {
                // Subtracting two draws in [0,1) and scaling by 0.2 keeps the pitch between 0.8
                // and 1.2, centred on 1.0.
                level.m_5594_(null, pos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0F, (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61443_, true), 2);
                if (!player.m_7500_()) {
                    // Uses up one fire charge unless m_7500_ is true; flint and steel loses
                    // durability instead.
                    heldStack.m_41774_(1);
                }

                return InteractionResult.SUCCESS;
            }
        }

        // Sneaking players get PASS, which leaves the click to the held item.
        if (!player.m_6144_()) {
            // The screen opens only inside this guard, and the cast to ServerPlayer depends on it.
            if (!level.f_46443_) {
                BlockEntity blockentity = level.m_7702_(pos);
                if (blockentity instanceof StoveEntity stoveEntity) {
                    NetworkHooks.openScreen((ServerPlayer) player, stoveEntity, pos);
                } else {
                    // If the entity at pos is not a StoveEntity, this throws instead of quietly
                    // ignoring the click.
                    throw new IllegalStateException("Our container provider is missing");
                }
            }

            // Returns SUCCESS on both sides, including the side that skipped opening the screen.
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.PASS;
        }
    }

    /**
     * Public, and also used by both extinguishing branches: it writes LIT false with flag 2 and
     * plays a sound at the block centre with volume 0.5 and pitch 2.6.
     */
    public void extinguish(BlockState state, Level level, BlockPos pos) {
        level.m_7731_(pos, state.m_61124_(LIT, false), 2);
        double x = pos.m_123341_() + 0.5;
        double y = pos.m_123342_();
        double z = pos.m_123343_() + 0.5;
        level.m_7785_(x, y, z, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5F, 2.6F, false);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // m_152132_ hands back the ticker only when the requested type is the registered STOVE
        // type; each tick goes to the static StoveEntity.tick.
        return m_152132_(blockEntityType, ModBlockEntities.STOVE.get(), (tickLevel, tickPos, tickState, entity) -> {
            StoveEntity.tick(tickLevel, tickPos, tickState, entity);
        });
    }
}
