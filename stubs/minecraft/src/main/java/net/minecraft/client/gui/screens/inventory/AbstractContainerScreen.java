// Stand-in for Minecraft's AbstractContainerScreen: draws a menu's background, slot items, labels and tooltip.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int f_97731_;
    protected final T f_97732_;
    protected final Component playerInventoryTitle = Component.m_237115_("container.inventory");
    protected int leftPos;
    protected int topPos;
    @Nullable protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        leftPos = (f_96543_ - f_97726_) / 2;
        topPos = (f_96544_ - f_97727_) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        hoveredSlot = null;
        for (Slot slot : f_97732_.f_38839_) {
            int x = leftPos + slot.x, y = topPos + slot.y;
            if (slot.m_6657_()) graphics.renderItem(slot.m_7993_(), x, y);
            // Only hoveredSlot is set here; unlike Minecraft's container screen, no highlight is
            // drawn over the hovered slot.
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) hoveredSlot = slot;
        }
        renderLabels(graphics, mouseX, mouseY);
        ItemStack carried = f_97732_.getCarried();
        if (!carried.m_41619_()) graphics.renderItem(carried, mouseX - 8, mouseY - 8);
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(title, leftPos + f_97728_, topPos + titleLabelY, 0x404040);
        graphics.drawString(playerInventoryTitle, leftPos + inventoryLabelX, topPos + f_97731_, 0x404040);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97732_.getCarried().m_41619_() && hoveredSlot != null && hoveredSlot.m_6657_()) graphics.renderTooltip(hoveredSlot.m_7993_(), mouseX, mouseY);
    }

    @Override
    public T m_6262_() { return f_97732_; }

    /** Closing the screen closes the player's open menu on the (in-process) server too. */
    @Override
    public void onClose() {
        if (minecraft.f_91074_ != null) minecraft.f_91074_.m_6915_();
        super.onClose();
    }
}
