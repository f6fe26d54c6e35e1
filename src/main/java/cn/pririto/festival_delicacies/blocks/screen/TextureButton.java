/*
 * Draws a button from a region of a texture sheet and takes its tooltip from a supplier on every
 * draw. The constructor stores the sheet origin, the sheet size and the supplier. On each draw,
 * m_87963_ refreshes the tooltip, picks the source x (shifted while hovered) and blits that region
 * at the button's position and size.
 */
package cn.pririto.festival_delicacies.blocks.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.resources.ResourceLocation;

// The GUI Button with our texture
public class TextureButton extends Button {
    protected int textureX;
    protected int textureY;
    protected final int textureWidth;
    protected final int textureHeight;
    protected ResourceLocation texture;
    protected Supplier<Tooltip> tooltipSupplier;



    /**
     * pW and pH are the full sheet size used to scale the UVs; the button's own size comes from
     * the builder.
     */
    protected TextureButton(Builder builder, int pX, int pY, int pW, int pH, ResourceLocation pTexture, Supplier<Tooltip> pSupplier) {
        super(builder);
        this.textureX = pX;
        this.textureY = pY;
        this.textureWidth = pW;
        this.textureHeight = pH;
        this.texture = pTexture;
        this.tooltipSupplier = pSupplier;
    }

    // the texture is shifted right by the button width while hovered
    protected int getRenderTextureX() {
        if (this.f_93622_) {
            // E.g. with textureX 176 and f_93618_ 19, the sprite is read from x 195 while hovered,
            // so the hovered sprite must sit directly beside the normal one on the sheet.
            return this.textureX + this.f_93618_;
        }
        return this.textureX;
    }

    @Override
    public void m_5691_() {
        super.m_5691_();
    }

    protected int getRenderTextureY() {
        return this.textureY;
    }

    @Override
    protected void m_87963_(GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Calling the supplier on every draw lets the tooltip change with the current mode; if the
        // supplier throws, the draw stops there.
        super.m_257544_(this.tooltipSupplier.get());
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, this.f_93625_);
        RenderSystem.enableDepthTest();
        pGuiGraphics.m_280163_(this.texture, this.m_252754_(), this.m_252907_(), this.getRenderTextureX(), this.getRenderTextureY(), this.f_93618_, this.f_93619_, this.textureWidth, this.textureHeight);
        // The color is reset so that f_93625_ does not tint whatever is drawn afterwards.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
