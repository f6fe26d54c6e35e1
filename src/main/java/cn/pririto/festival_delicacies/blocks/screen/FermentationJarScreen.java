/*
 * Draws the fermentation jar screen on the client: the panel texture, a progress arrow that fills
 * from the bottom, a placeholder over the empty container slot, and two mode buttons. On every
 * frame the buttons' modes are copied from the jar's block state, and that mode picks both their
 * sprite row and their tooltip. Clicking a button only sends the jar's position to the server in a
 * packet; the screen changes nothing itself and shows a new mode once the block state it reads
 * changes.
 */
package cn.pririto.festival_delicacies.blocks.screen;

import cn.pririto.festival_delicacies.blocks.FermentationJarBlock;
import cn.pririto.festival_delicacies.network.ModNetwork;
import cn.pririto.festival_delicacies.network.packet.ServerRedstoneButtonPacket;
import cn.pririto.festival_delicacies.network.packet.ServerStartButtonPacket;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.NotNull;

public class FermentationJarScreen extends AbstractContainerScreen<FermentationJarMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("festival_delicacies", "textures/gui/fermentation_jar_gui.png");
    public ModeButton startButton;
    public ModeButton redstoneButton;

    public FermentationJarScreen(FermentationJarMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97728_ = 176 - 148;
        // The panel is 173 tall, and the value set next is derived from it: 173 - 94 = 79, so it
        // moves with the height.
        this.f_97727_ = 94 + 79;
        this.f_97731_ = f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        // The start button sits 123 across and 18 down from the panel's top-left corner, is 19 by
        // 17, and takes sprites from texture (176, 18) on a 256-square sheet; its tooltip is built
        // from the current mode whenever it is asked for.
        this.startButton = new ModeButton(new Button.Builder(Component.m_237115_("gui.festival_delicacies.start_button"), pButton -> ModNetwork.sendToServer(new ServerStartButtonPacket(this.m_6262_().entity.m_58899_())))
                .m_252794_((f_96543_ - this.f_97726_) / 2 + 123, (f_96544_ - this.f_97727_) / 2 + 18)
                .m_253046_(19, 17), 176, 18, 256, 256, TEXTURE, () -> switch (startButton.mode) {
            case 0 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.button.not_started"));
            case 1 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.button.started"));
            // Only modes 0 and 1 have tooltips, so any other value copied from the block state
            // throws here.
            default -> throw new IllegalStateException("Unexpected value: " + startButton.mode);
        });
        // The redstone button sits 27 across and 40 down from the corner, is 15 by 14, and takes
        // sprites from (176, 52).
        this.redstoneButton = new ModeButton(new Button.Builder(Component.m_237115_("gui.festival_delicacies.redstone_button"), pButton -> ModNetwork.sendToServer(new ServerRedstoneButtonPacket(this.m_6262_().entity.m_58899_())))
                .m_252794_((f_96543_ - this.f_97726_) / 2 + 27, (f_96544_ - this.f_97727_) / 2 + 40)
                .m_253046_(15, 14), 176, 52, 256, 256, TEXTURE, () -> switch (redstoneButton.mode) {
            case 0 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.button.no_redstone"));
            case 1 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.button.redstone"));
            default -> throw new IllegalStateException("Unexpected value: " + redstoneButton.mode);
        });
        // Both are added for input only, so the base render does not draw them; the render method
        // draws them by hand.
        this.m_7787_(startButton);
        this.m_7787_(redstoneButton);
        super.m_7856_();
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // Binds the position-texture shader, resets the tint to white and binds the GUI texture
        // before drawing.
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // Top-left corner of the panel, centred in the window.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        pGuiGraphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
        // The arrow and the placeholder are drawn after the panel so they sit on top of it.
        renderProgressArrow(pGuiGraphics, x, y);
        renderContainerSlot(pGuiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {

        if (f_97732_.isCrafting()) {
            final int arrowX = 97, arrowY = 40;
            int scaledProgress = f_97732_.getScaledProgress();
            // Fills upward: with scaledProgress 9 the strip starts at y + 67 and copies texture
            // rows 107–115, the bottom of a 36-row arrow that ends at v 116.
            guiGraphics.m_280218_(TEXTURE, x + arrowX, y + arrowY + (36 - scaledProgress), 176, 116 - scaledProgress, 5, scaledProgress);
        }
    }

    private void renderContainerSlot(GuiGraphics guiGraphics, int x, int y) {
        // 容器槽位为空时绘制占位图标
        final int containerSlot = 6;
        final int containerX = 111, containerY = 48;
        // Compares against the empty-stack instance; on a match an 18-by-18 frame from texture
        // (176, 0) is drawn at (111, 48).
        if (f_97732_.entity.getInventory().getStackInSlot(containerSlot) == ItemStack.f_41583_) {
            guiGraphics.m_280218_(TEXTURE, x + containerX, y + containerY, 176, 0, 18, 18);
        }
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // The modes are read from the block state on every frame, so the buttons follow it as it
        // changes.
        startButton.setMode(f_97732_.entity.m_58900_().m_61143_(FermentationJarBlock.START_BUTTON));
        redstoneButton.setMode(f_97732_.entity.m_58900_().m_61143_(FermentationJarBlock.RED_STONE));
        // Order: dimmed background, then the panel, slots and items, then item tooltips, and last
        // the two buttons on top.
        this.m_280273_(pGuiGraphics);
        super.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        this.m_280072_(pGuiGraphics, pMouseX, pMouseY);
        startButton.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        redstoneButton.m_88315_(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
    }
}
