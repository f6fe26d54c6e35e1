/*
 * Renders the items held by a drying rack block entity as small models on two tiers. The render
 * method derives a direction from the rack's FACING and picks six x/z positions for that
 * direction. It then walks the inventory in slot order, placing slots 0 to 5 on the upper tier and
 * later slots at the same six positions on the lower tier.
 */
package cn.pririto.festival_delicacies.client.renderer;

import cn.pririto.festival_delicacies.blocks.DryingRackBlock;
import cn.pririto.festival_delicacies.blocks.entities.DryingRackEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.items.ItemStackHandler;

public class DryingRackRenderer implements BlockEntityRenderer<DryingRackEntity> {

    /**
     * The item renderer is taken from the provider context once and reused for every item.
     */
    ItemRenderer itemRenderer;

    public DryingRackRenderer(BlockEntityRendererProvider.Context pContext) {
        itemRenderer = pContext.m_234447_();
    }

    @Override
    public void m_6922_(DryingRackEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        // The derived direction both selects the offset table and sets the yaw applied to every
        // item.
        Direction direction = pBlockEntity.m_58900_().m_61143_(DryingRackBlock.FACING).m_122424_();
        // Each table holds six (x, z) positions inside the block, in two rows of three. Each one
        // is the NORTH layout rotated to its direction, so slot order keeps the same place
        // relative to the rack; default covers every direction not listed.
        Vec2[] OFFSETS = switch (direction) {
            case NORTH -> new Vec2[]{
                    new Vec2(0.25F, 0.3125F),
                    new Vec2(0.50F, 0.3125F),
                    new Vec2(0.75F, 0.3125F),
                    new Vec2(0.25F, 0.6875F),
                    new Vec2(0.50F, 0.6875F),
                    new Vec2(0.75F, 0.6875F)
            };
            case EAST -> new Vec2[]{
                    new Vec2(0.6875F, 0.25F),
                    new Vec2(0.6875F, 0.50F),
                    new Vec2(0.6875F, 0.75F),
                    new Vec2(0.3125F, 0.25F),
                    new Vec2(0.3125F, 0.50F),
                    new Vec2(0.3125F, 0.75F)
            };
            case WEST -> new Vec2[]{
                    new Vec2(0.3125F, 0.75F),
                    new Vec2(0.3125F, 0.50F),
                    new Vec2(0.3125F, 0.25F),
                    new Vec2(0.6875F, 0.75F),
                    new Vec2(0.6875F, 0.50F),
                    new Vec2(0.6875F, 0.25F)
            };
            default -> new Vec2[]{
                    new Vec2(0.75F, 0.6875F),
                    new Vec2(0.50F, 0.6875F),
                    new Vec2(0.25F, 0.6875F),
                    new Vec2(0.75F, 0.3125F),
                    new Vec2(0.50F, 0.3125F),
                    new Vec2(0.25F, 0.3125F)
            };
        };

        ItemStackHandler inventory = pBlockEntity.getInventory();
        ItemStack stack;
        for (int i = 0; i < inventory.getSlots(); i++) {
            stack = inventory.getStackInSlot(i);
            // Rendering ends at the first empty slot, so items in any later slot are not drawn.
            if (stack.m_41619_()) {
                return;
            }
            pPoseStack.m_85836_();
            // the first six slots sit on the upper rack, the rest on the lower one
            if (i < 6) {
                pPoseStack.m_252880_(OFFSETS[i].f_82470_, 0.9F, OFFSETS[i].f_82471_);
            } else {
                // Slot 7, for instance, reuses OFFSETS[1]; facing NORTH it lands at (0.5, 0.4,
                // 0.3125), directly below slot 1 at height 0.9.
                pPoseStack.m_252880_(OFFSETS[i - 6].f_82470_, 0.4F, OFFSETS[i - 6].f_82471_);
            }
            // The order matters: translate to the spot, shrink to a quarter, yaw by the direction,
            // then rotate 90 degrees about Axis.f_252529_.
            pPoseStack.m_85841_(0.25F, 0.25F, 0.25F);
            pPoseStack.m_252781_(Axis.f_252436_.m_252977_(-direction.m_122435_()));
            pPoseStack.m_252781_(Axis.f_252529_.m_252977_(90));

            // The model is resolved for each stack with the entity's level and seed 0, then drawn
            // in the FIXED context with the block's light and overlay.
            BakedModel bakedModel = itemRenderer.m_174264_(stack, pBlockEntity.m_58904_(), null, 0);
            this.itemRenderer.m_115143_(stack, ItemDisplayContext.FIXED, true, pPoseStack, pBuffer, pPackedLight, pPackedOverlay, bakedModel);

            // Popping after each item keeps its translation, scale and rotations from carrying
            // into the next slot.
            pPoseStack.m_85849_();
        }
    }
}
