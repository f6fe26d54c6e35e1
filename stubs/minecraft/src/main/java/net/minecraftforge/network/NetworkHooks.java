// Stand-in for Forge's NetworkHooks: opens a menu on the server and its screen on the (in-process) client.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class NetworkHooks {
    /**
     * Server: closes the open menu, builds the provider's menu and makes it the player's open menu.
     * Client: the menu type rebuilds the menu from a buffer holding the position, MenuScreens makes its
     * screen and Minecraft shows it. The server menu's changes reach the client menu through broadcastChanges.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        if (player.f_36096_ != null) player.m_6915_();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130064_(pos);
        Minecraft minecraft = Minecraft.m_91087_();
        Player client = minecraft.f_91074_ != null ? minecraft.f_91074_ : player;
        AbstractContainerMenu clientMenu = menu.getType().create(id, client.m_150109_(), buf);
        menu.setSynchronizer(new ContainerSynchronizer() {
            @Override
            public void sendSlotChange(AbstractContainerMenu m, int slot, ItemStack stack) {
                Slot target = clientMenu.f_38839_.get(slot);
                if (!AbstractContainerMenu.matches(target.m_7993_(), stack)) target.m_5852_(stack);
            }

            @Override
            public void sendDataChange(AbstractContainerMenu m, int index, int value) { clientMenu.setData(index, value); }
        });
        Screen screen = MenuScreens.create(clientMenu, client.m_150109_(), provider.m_5446_());
        if (screen != null) minecraft.m_91152_(screen);
    }
}
