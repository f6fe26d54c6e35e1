/*
 * Draws the stove's container screen and drives three mode buttons that mirror the stove's block
 * state. Setup builds a cooking-type, a start and a redstone button, each sending a packet with
 * the stove's position when clicked. The background pass draws the panel, a progress arrow and an
 * empty-slot hint. On each frame m_88315_ copies LIT, COOKING_TYPE, START_BUTTON and RED_STONE
 * from the block state into the buttons before drawing them, so every tooltip supplier reads the
 * mode set in that same frame.
 */
package cn.pririto.festival_delicacies.blocks.screen;

import cn.pririto.festival_delicacies.blocks.StoveBlock;
import cn.pririto.festival_delicacies.network.ModNetwork;
import cn.pririto.festival_delicacies.network.packet.ServerCookingTypeButtonPacket;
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

public class StoveScreen extends AbstractContainerScreen<StoveMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("festival_delicacies", "textures/gui/stove_gui.png");
    /**
     * Each button holds a mode number that selects its tooltip; m_88315_ overwrites it from the
     * block state every frame, so a mode set anywhere else lasts only until the next frame.
     */
    public ModeButton cookingTypeButton;
    public ModeButton startButton;

    public ModeButton redstoneButton;

    public StoveScreen(StoveMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void m_7856_() {
        // The button sits at offset (91, 55) from the panel's top-left corner, which is the screen
        // size minus f_97726_/f_97727_, halved; e.g. with f_96543_ 400 and f_97726_ 176 the x is
        // 112 + 91 = 203.
        cookingTypeButton = new ModeButton(
                new Button.Builder(Component.m_237115_("gui.festival_delicacies.cooking_type_button"), pButton -> {
                    //Check the stove if it is lighted
                    if (this.f_97732_.entity.m_58900_().m_61143_(StoveBlock.LIT)) {
                        // Only the stove's position is sent, and the button's mode is not changed
                        // here; it follows COOKING_TYPE on later frames.
                        ModNetwork.sendToServer(new ServerCookingTypeButtonPacket(this.m_6262_().entity.m_58899_()));
                    }
                })
                        .m_252794_((this.f_96543_ - this.f_97726_) / 2 + 91, (this.f_96544_ - this.f_97727_) / 2 + 55)
                        .m_253046_(19, 17),
                176, 35, 256, 256,
                TEXTURE,
                () -> {
            // The lambda reads the cookingTypeButton field when it is called, not when it is
            // built, so it sees the assigned button. Mode 0 is the unlit state forced by m_88315_,
            // and 1 to 7 come from COOKING_TYPE. Any other value throws as soon as a tooltip is
            // requested.
            return switch (cookingTypeButton.mode) {
                case 0 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.stove.button.not_lit"));
                case 1 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.stove.button.default"));
                case 2 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.stove.button.steam"));
                case 3 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.stove.button.fry"));
                case 4 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.stove.button.bake"));

                // Modes 5 to 7 are the ones for which m_88315_ shows the start and redstone
                // buttons and renderContainerSlot picks the other hint sprite.
                case 5 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.stove.button.default_dumpling"));
                case 6 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.stove.button.steamed_dumpling"));
                case 7 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.stove.button.baozi"));

                default -> throw new IllegalStateException("Unexpected value: " + cookingTypeButton.mode);
            };
        });

        // 添加开始按钮
        startButton = new ModeButton(
                new Button.Builder(Component.m_237115_("gui.festival_delicacies.start_button"), pButton -> {
                    // This is sent on every click with no LIT check; the button is shown only
                    // while the stove is lit with a type from 5 to 7, as decided in m_88315_.
                    ModNetwork.sendToServer(new ServerStartButtonPacket(this.m_6262_().entity.m_58899_()));
                })
                        .m_252794_((this.f_96543_ - this.f_97726_) / 2 + 6, (this.f_96544_ - this.f_97727_) / 2 + 34)
                        .m_253046_(19, 17),
                0, 166, 256, 256,
                TEXTURE,
                () -> {
                    // The mode comes from START_BUTTON; only 0 and 1 have a tooltip, and any other
                    // value throws when the tooltip is built.
                    return switch (startButton.mode) {
                        case 0 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.button.not_started"));
                        case 1 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.button.started"));
                        default -> throw new IllegalStateException("Unexpected value: " + startButton.mode);
                    };
                });


        //RedstoneButton
        redstoneButton = new ModeButton(
                new Button.Builder(Component.m_237115_("gui.festival_delicacies.redstone_button"), pButton -> {
                    // Like the start button, this sends only the stove position with no LIT check,
                    // and its mode follows RED_STONE each frame.
                    ModNetwork.sendToServer(new ServerRedstoneButtonPacket(this.m_6262_().entity.m_58899_()));
                })
                        .m_252794_((this.f_96543_ - this.f_97726_) / 2 + 8, (this.f_96544_ - this.f_97727_) / 2 + 55)
                        .m_253046_(15, 14),
                0, 200, 256, 256,
                TEXTURE,
                () -> {
                    return switch (redstoneButton.mode) {
                        case 0 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.button.no_redstone"));
                        case 1 -> Tooltip.m_257550_(Component.m_237115_("gui.festival_delicacies.button.redstone"));
                        default -> throw new IllegalStateException("Unexpected value: " + redstoneButton.mode);
                    };
                });

        // buttons are rendered manually in m_88315_
        this.m_7787_(this.cookingTypeButton);
        this.m_7787_(this.startButton);
        this.m_7787_(this.redstoneButton);

        // 确保父类继续初始化
        super.m_7856_();
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        RenderSystem.setShader(GameRenderer::m_172817_);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // This is the panel's top-left corner, centring f_97726_ x f_97727_ on the screen; the
        // buttons use the same expression, so they stay aligned with the panel.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);

        // Both overlays are drawn after the panel so they appear on top of it.
        renderProgressArrow(guiGraphics, x, y);
        renderContainerSlot(guiGraphics, x, y);
    }

    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        // The arrow sprite at (176, 0) is cropped to getScaledProgress() pixels wide and 17 high,
        // so its drawn width follows the progress value; nothing is drawn while not crafting.
        if (f_97732_.isCrafting()) {
            guiGraphics.m_280218_(TEXTURE, x + 90, y + 35, 176, 0, f_97732_.getScaledProgress(), 17);
        }
    }

    private void renderContainerSlot(GuiGraphics guiGraphics, int x, int y) {
        //when the container slot is empty, draw its hint depending on the cooking type
        if (f_97732_.entity.inventory.getStackInSlot(9) == ItemStack.f_41583_) {
            // A COOKING_TYPE from 5 to 7 selects the sprite at (176, 17), and any other type
            // selects the one at (194, 17); both are 18x18 and drawn at (92, 16) inside the panel.
            int type = f_97732_.entity.m_58900_().m_61143_(StoveBlock.COOKING_TYPE);
            if (type > 4 && type < 8) {
                guiGraphics.m_280218_(TEXTURE, x + 92, y + 16, 176, 17, 18, 18);
            } else {
                guiGraphics.m_280218_(TEXTURE, x + 92, y + 16, 194, 17, 18, 18);
            }

        }
    }


    //in every render, update the mode of buttons
    //and determine if it should render
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        //here set the mode of cooking type button
        if (f_97732_.entity.m_58900_().m_61143_(StoveBlock.LIT)) {
            // The mode mirrors COOKING_TYPE only while the stove is lit; otherwise it is forced to
            // 0, so the tooltip shows the not-lit text.
            cookingTypeButton.setMode(f_97732_.entity.m_58900_().m_61143_(StoveBlock.COOKING_TYPE));
        } else {
            cookingTypeButton.setMode(0);
        }

        //determine if the start button should render
        if (f_97732_.entity.m_58900_().m_61143_(StoveBlock.LIT) &&
                (cookingTypeButton.mode >= 5 && cookingTypeButton.mode <= 7)) {
            // The start and redstone buttons are shown or hidden together, and only when the flag
            // differs; e.g. lit with type 6 shows both, while type 2 or an unlit stove hides both.
            if (!startButton.f_93624_) {
                startButton.f_93624_ = true;
                redstoneButton.f_93624_ = true;
            }
        } else {
            if (startButton.f_93624_) {
                startButton.f_93624_ = false;
                redstoneButton.f_93624_ = false;
            }
        }

        //set the mode of startbutton
        startButton.setMode(f_97732_.entity.m_58900_().m_61143_(StoveBlock.START_BUTTON));

        // RED_STONE feeds the redstone button the same way, so its tooltip tracks the block state
        // even while the button is hidden.
        redstoneButton.setMode(f_97732_.entity.m_58900_().m_61143_(StoveBlock.RED_STONE));

        // The order is background first, then the parent's rendering, then hover tooltips. The
        // three buttons are drawn by hand last, after the tooltip call.
        super.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);

        //render the tooltips
        this.m_280072_(guiGraphics, pMouseX, pMouseY);

        cookingTypeButton.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
        startButton.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
        redstoneButton.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
    }


}
