/*
 * Implements a chopping board block that holds one stack through a ChoppingBlockEntity and turns a
 * held ingredient into recipe outputs. A right-click is routed by state. An empty board takes only
 * a knife. On a board holding a stack, an empty hand toggles KNIFE_INSERTED when sneaking or takes
 * the stack back with the main hand. A non-empty hand without sneaking looks up a ChoppingRecipe
 * and drops its results. WITH_KNIFE follows whether the block entity's stack is empty: the use
 * handler sets it after each change and m_7417_ repairs it. Breaking the block drops the stack,
 * and the analog output is 15 while anything is held.
 */
package cn.pririto.festival_delicacies.blocks;

import cn.pririto.festival_delicacies.blocks.entities.ChoppingBlockEntity;
import cn.pririto.festival_delicacies.recipe.ChoppingRecipe;
import cn.pririto.festival_delicacies.registry.ModBlockStateProperties;
import cn.pririto.festival_delicacies.registry.ModSounds;
import cn.pririto.festival_delicacies.registry.ModTags;
import cn.pririto.festival_delicacies.util.Utils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class ChoppingBlock extends BaseEntityBlock{
    /**
     * Set at placement from the context and changed only by rotation and mirroring; the use
     * handler turns it to decide which way outputs are thrown.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * Flipped by a sneaking, empty-handed use on a board that holds an item; no other code in this
     * class reads it.
     */
    public static final BooleanProperty KNIFE_INSERTED = ModBlockStateProperties.KNIFE_INSERTED;
    /**
     * Meant to be true exactly when the block entity's stack is non-empty. It is set directly
     * after inserting, extracting or chopping, and corrected in m_7417_ on neighbour updates.
     */
    public static final BooleanProperty WITH_KNIFE = ModBlockStateProperties.WITH_KNIFE;

    //几何碰撞箱
    protected static final VoxelShape SHAPE = Block.m_49796_(2,0,2,14,3,14);

    /**
     * 设置放置方向
     */
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING takes the context's direction reversed by m_122424_, and both knife flags start
        // false because a newly placed board holds nothing.
        return this.m_49966_()
                .m_61124_(FACING,pContext.m_8125_().m_122424_())
                .m_61124_(KNIFE_INSERTED,false)
                .m_61124_(WITH_KNIFE,false);
    }

    /**
     * 方块构造函数
     * @param pProperties 方块属性
     */
    public ChoppingBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Registers the same knife-free default as placement, facing NORTH, for states made
        // without a placement context.
        this.m_49959_(this
                .m_49965_()
                .m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(KNIFE_INSERTED,false)
                .m_61124_(WITH_KNIFE,false));
    }
    //提供原版旋转、镜像相关的接口实现
    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING turns; the knife flags carry over unchanged.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }
    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // Turns the mirror into a rotation for the current FACING and applies that rotation to the
        // state through m_60717_.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }
    //提供方块朝向的属性值的实现
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be added here, because setting a property the definition lacks
        // throws IllegalArgumentException, which would break placement and the constructor.
        builder.m_61104_(FACING);
        builder.m_61104_(KNIFE_INSERTED);
        builder.m_61104_(WITH_KNIFE);
    }
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Each placed board gets its own entity holding the single stack that getItemStack
        // returns.
        return new ChoppingBlockEntity(pPos,pState);
    }
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return SHAPE;
    }
    //渲染方块
    @Override
    public RenderShape m_7514_(BlockState pState) {
        // BaseEntityBlock renders as INVISIBLE by default, so MODEL is needed for the block model
        // to show.
        return RenderShape.MODEL;
    }
    //掉落物等
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // Only a change of block type counts as removal. State changes such as WITH_KNIFE flipping
        // also pass through here and must not spill the stack.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockentity = pLevel.m_7702_(pPos);
            if (blockentity instanceof ChoppingBlockEntity choppingBlock) {
                Containers.m_18992_(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), choppingBlock.getItemStack());
                // Tells neighbours that the output signal from m_6782_ has changed, since that
                // signal depends on the stack.
                pLevel.m_46717_(pPos, this);
            }
            // Kept inside the check so the parent's removal steps run only when the block is
            // really replaced.
            super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
        }
    }
    @Override
    public boolean m_7278_(BlockState pState) {
        return true;
    }
    @Override
    public int m_6782_(BlockState pState, Level pLevel, BlockPos pPos) {
        // Any non-empty stack gives full strength whatever its count: one knife reads 15, while an
        // empty board or a missing entity reads 0.
        BlockEntity blockentity = pLevel.m_7702_(pPos);
        if (blockentity instanceof ChoppingBlockEntity choppingBlockEntity && !choppingBlockEntity.getItemStack().m_41619_()) {
            return 15;
        }
        return 0;
    }
    /**
     * 当相邻方块发生变化时调用的函数
     * 该函数主要根据方块实体中的物品同步持刀状态
     */
    @Override
    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pPos, BlockPos pNeighborPos) {
        //获取父类更新后的块状态
        BlockState newState = super.m_7417_(pState, pDirection, pNeighborState, pLevel, pPos, pNeighborPos);
        //若方块实体为砧板
        if (pLevel.m_7702_(pPos) instanceof ChoppingBlockEntity entity){
            //若新的方块实体ItemStack为空且新块状态的插入刀属性为true，变为false
            if (entity.getItemStack().m_41619_() && newState.m_61143_(WITH_KNIFE)){
                // Runs on neighbour updates only, so these branches repair WITH_KNIFE when the
                // stack changed without the use handler setting the state; the returned state
                // replaces the current one.
                return newState.m_61124_(WITH_KNIFE,false);
            }
            //若新的方块实体ItemStack不为空且新块状态的插入刀属性为false，变为true
            else if (!entity.getItemStack().m_41619_() && !pState.m_61143_(WITH_KNIFE)){
                return newState.m_61124_(WITH_KNIFE,true);
            }
        }
        //若以上条件均不满足，则返回新块状态
        return newState;
    }
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack heldStack = pPlayer.m_21120_(pHand);
        BlockEntity blockEntity = pLevel.m_7702_(pPos);
        // A quarter turn of FACING; only its x and z steps are used below, to throw outputs to the
        // side.
        Direction direction = pState.m_61143_(FACING).m_122428_();
        if (blockEntity instanceof ChoppingBlockEntity choppingBlockEntity){
            // An empty board takes only a knife; any other held item, or a failed insert, falls
            // through to PASS.
            if (choppingBlockEntity.getItemStack().m_41619_()){
                //若手持物品为刀且插入成功
                if (isKnife(heldStack) && choppingBlockEntity.addItem(heldStack,pPlayer)){
                    // A null player sends the sound to everyone nearby, the user included.
                    pLevel.m_6263_(null,pPos.m_123341_(),pPos.m_123342_(),pPos.m_123343_(),
                            SoundEvents.f_12635_, SoundSource.BLOCKS,1.0F,1.0F);
                    //改变方块状态
                    pLevel.m_46597_(pPos, pState.m_61124_(WITH_KNIFE,true));
                    return InteractionResult.SUCCESS;
                }
            }
            else{
                //若手持物品为空
                if (heldStack.m_41619_()){
                    //且潜行
                    if (pPlayer.m_6144_()){
                        // Sneaking with an empty hand, in either hand, only flips KNIFE_INSERTED
                        // and never takes the stack out.
                        pLevel.m_46597_(pPos,pState.m_61124_(KNIFE_INSERTED,!pState.m_61143_(KNIFE_INSERTED)));
                        return InteractionResult.SUCCESS;
                    }
                    //而手为主手则抓取
                    else if (pHand.equals(InteractionHand.MAIN_HAND) && choppingBlockEntity.extractItem(pPlayer,pHand)){
                        pLevel.m_6263_(null,pPos.m_123341_(),pPos.m_123342_(),pPos.m_123343_(),
                                SoundEvents.f_12630_, SoundSource.BLOCKS,1.0F,1.0F);
                        //改变方块状态
                        pLevel.m_46597_(pPos, pState.m_61124_(WITH_KNIFE,false));
                        return InteractionResult.SUCCESS;
                    }
                }
                //若手持物品不为空
                else{
                    //若未潜行则搜寻合成
                    if (!pPlayer.m_6144_()){
                        //制作一个新容器
                        SimpleContainer container = new SimpleContainer(heldStack.m_41777_());
                        //以该容器作为输入在当前维度搜寻并获取符合的配方
                        Optional<ChoppingRecipe> recipe = pLevel.m_7465_().m_44015_(ChoppingRecipe.Type.INSTANCE,
                                container,pLevel);
                        //若有符合的配方
                        if (recipe.isPresent()){
                            //获取配方输出
                            NonNullList<ItemStack> list = recipe.get().getResultsList();
                            // Reached once a ChoppingRecipe matched a one-slot container built
                            // from the held stack.
                            pLevel.m_6263_(null,pPos.m_123341_(),pPos.m_123342_(),pPos.m_123343_(),
                                    ModSounds.CHOP.get(), SoundSource.BLOCKS,1.0F,1.0F);
                            //粒子效果
                            spawnChoppingParticles(pLevel,pPos,heldStack);
                            //消耗一个物品
                            if (!pPlayer.m_7500_()){
                                // Creative players skip this whole block: no item is used up, the
                                // knife takes no wear and the state is left alone.
                                heldStack.m_41774_(1);
                                choppingBlockEntity.itemHurt(pLevel, pPos);
                                // Set after itemHurt so WITH_KNIFE follows the stack as it stands
                                // after the wear; if the board is now empty it reads false.
                                pLevel.m_46597_(pPos, pState.m_61124_(WITH_KNIFE, !choppingBlockEntity.getItemStack().m_41619_()));
                            }
                            //正式的用于创建掉落物
                            for (ItemStack itemStack:list){
                                // Each output is split off at its full count and dropped from the
                                // board's centre, 0.3 up, moving 0.2 along the turned direction's
                                // x and z steps with no vertical speed; a step of (1, 0) throws it
                                // at (0.2, 0, 0).
                                Utils.dropItem(pLevel, itemStack.m_41620_(itemStack.m_41613_()),
                                        pPos.m_123341_()+0.5F, pPos.m_123342_()+0.3F, pPos.m_123343_()+0.5F,
                                        direction.m_122429_()*0.2F,0.0,direction.m_122431_()*0.2F);
                            }
                            return InteractionResult.SUCCESS;
                        }
                        else{
                            // Only the server sends the refusal, so the player sees it once; true
                            // shows it in the action bar.
                            if (!pLevel.m_5776_()){
                                pPlayer.m_5661_(Component
                                        .m_237115_("%s.%s".formatted("festival_delicacies","client_message.cannot_chop")),true);
                            }
                            // CONSUME ends the interaction here even though nothing was chopped.
                            return InteractionResult.CONSUME;
                        }
                    }
                }
            }
        }
        // Reached with no block entity, a non-knife on an empty board, a failed insert or extract,
        // an empty off hand, or a sneaking player holding an item.
        return InteractionResult.PASS;
    }

    public static void spawnChoppingParticles(Level level, BlockPos pos, ItemStack stack) {
        // The x and z values fall in [-0.05, 0.05) from the level random and y in [0.1, 0.2) from
        // Math.random; a draw of 0.9 gives x = (0.9 - 0.5) * 0.1 = 0.04.
        Vec3 vec3d = new Vec3((level.f_46441_.m_188501_() - 0.5) * 0.1, (Math.random() * 0.1) + 0.1,
                (level.f_46441_.m_188501_() - 0.5) * 0.1);
        // A server level sends one particle with vec3d as its spread and speed 0; otherwise the
        // particle is added locally with vec3d as its velocity. In both cases y is raised by 0.05.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(new ItemParticleOption(ParticleTypes.f_123752_, stack),
                    pos.m_123341_() + 0.5F, pos.m_123342_() + 0.4F, pos.m_123343_() + 0.5F,1,
                    vec3d.f_82479_, vec3d.f_82480_ + 0.05, vec3d.f_82481_,0.0);
        } else {
            level.m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, stack),
                    pos.m_123341_() + 0.5F, pos.m_123342_() + 0.4F, pos.m_123343_() + 0.5F,
                    vec3d.f_82479_, vec3d.f_82480_ + 0.05, vec3d.f_82481_);
        }
    }

    /**
     * 判断ItemStack是否为厨刀
     * 物品堆不为空:如果堆叠是空的，则不需要进行后续检查。
     * 物品可损坏:如果此物品可能被损坏，则返回 true。
     * 物品带有刀的标签
     * @return 是:true
     */
    public static boolean isKnife(ItemStack stack){
        return !stack.m_41619_() && stack.m_41763_() && stack.m_204117_(ModTags.KNIFE);
    }

    //可燃
    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Same value for every state and face; Forge reads it as how fast fire spreads around this
        // block.
        return 30;
    }
    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Forge reads this as how likely fire is to burn the block away, and a nonzero value also
        // makes the block count as flammable.
        return 30;
    }
}
