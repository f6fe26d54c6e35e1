// Stand-in for Minecraft's CommonComponents: shared constant components.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component f_237098_ = Component.m_237113_("");

    private CommonComponents() {}
}
