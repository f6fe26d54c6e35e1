/*
 * Picks one of several stacked sprite rows by mode, since texture v becomes textureY plus mode
 * times button height: with v 18 and height 17, mode 1 reads from v 35.
 */
package cn.pririto.festival_delicacies.blocks.screen;

import java.util.function.Supplier;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.resources.ResourceLocation;

public class ModeButton extends TextureButton {
    protected int mode;

    protected ModeButton(Button.Builder builder, int pX, int pY, int pW, int pH, ResourceLocation pTexture, Supplier<Tooltip> pSupplier) {
        super(builder, pX, pY, pW, pH, pTexture, pSupplier);
    }

    protected void setMode(int pMode) {
        this.mode = pMode;
    }

    @Override
    protected int getRenderTextureY() {
        return this.textureY + this.mode * this.f_93619_;
    }
}
