// Stand-in for Minecraft's Component: chat text, literal or translatable.
package net.minecraft.network.chat;

/**
 * Only text and style here; Minecraft's also exposes contents and siblings.
 */
public interface Component {
    String getString();
    Style getStyle();
    MutableComponent m_6881_();
    MutableComponent m_6879_();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0], Style.EMPTY); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0], Style.EMPTY); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args.clone(), Style.EMPTY); }
}
