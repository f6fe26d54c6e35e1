// Stand-in for Minecraft's GuiGraphics: records every draw call as a plain record instead of drawing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public sealed interface Op permits Blit, Fill, Text, Item, ItemTooltip, TextTooltip {}

    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) implements Op {}

    public record Fill(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) implements Op {}

    public record Text(Component text, int x, int y, int color) implements Op {}

    public record Item(ItemStack stack, int x, int y) implements Op {}

    public record ItemTooltip(ItemStack stack, int x, int y) implements Op {}

    public record TextTooltip(Component text, int x, int y) implements Op {}

    public final List<Op> ops = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        ops.add(new Blit(texture, x, y, u, v, width, height, 256, 256));
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        ops.add(new Blit(texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) { ops.add(new Fill(x1, y1, x2, y2, colorFrom, colorTo)); }

    public void drawString(Component text, int x, int y, int color) { ops.add(new Text(text, x, y, color)); }

    /**
     * Unlike Minecraft's GuiGraphics, which draws the item at once, this records a copy of the
     * stack, so later changes to that stack leave the recorded op as it was.
     */
    public void renderItem(ItemStack stack, int x, int y) { ops.add(new Item(stack.m_41777_(), x, y)); }

    public void renderTooltip(ItemStack stack, int x, int y) { ops.add(new ItemTooltip(stack.m_41777_(), x, y)); }

    public void renderTooltip(Component text, int x, int y) { ops.add(new TextTooltip(text, x, y)); }

    public List<Blit> blits() { return ops.stream().filter(Blit.class::isInstance).map(Blit.class::cast).toList(); }
}
