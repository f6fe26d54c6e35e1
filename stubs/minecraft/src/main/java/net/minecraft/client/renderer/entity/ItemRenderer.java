// Stand-in for Minecraft's ItemRenderer: records each item it is asked to render.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    public record ItemModel(ResourceLocation item) implements BakedModel {}

    public record Render(ItemStack stack, ItemDisplayContext context, boolean leftHand, Matrix4f pose, int light, int overlay, BakedModel model) {}

    public final List<Render> renders = new ArrayList<>();

    public BakedModel m_174264_(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed) {
        // Level, entity and seed are ignored, and the model only names the item; Minecraft
        // resolves the item's baked model and its overrides from them.
        return new ItemModel(BuiltInRegistries.ITEM.getKey(stack.m_41720_()));
    }

    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay, BakedModel model) {
        if (!stack.m_41619_()) renders.add(new Render(stack.m_41777_(), context, leftHand, new Matrix4f(poseStack.pose()), light, overlay, model));
    }
}
