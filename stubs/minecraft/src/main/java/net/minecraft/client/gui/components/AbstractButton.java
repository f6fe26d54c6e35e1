// Stand-in for Minecraft's AbstractButton: a widget that does something when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractButton extends AbstractWidget {
    protected static final ResourceLocation WIDGETS_LOCATION = new ResourceLocation("textures/gui/widgets.png");

    protected AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public abstract void m_5691_();

    @Override
    public void onClick(double mouseX, double mouseY) { m_5691_(); }

    /** The vanilla look: the widgets sheet's button row (disabled, normal, hovered) and the centred label. */
    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int row = !f_93623_ ? 0 : f_93622_ ? 2 : 1;
        graphics.m_280218_(WIDGETS_LOCATION, m_252754_(), m_252907_(), 0, 46 + row * 20, f_93618_, f_93619_);
        graphics.drawString(getMessage(), m_252754_() + f_93618_ / 2, m_252907_() + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }
}
