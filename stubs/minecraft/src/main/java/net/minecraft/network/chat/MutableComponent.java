// Stand-in for Minecraft's MutableComponent: a literal or translatable text with a style.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    @Nullable private final String text, key;
    private final Object[] args;
    private Style style;

    MutableComponent(@Nullable String text, @Nullable String key, Object[] args, Style style) {
        this.text = text; this.key = key; this.args = args; this.style = style;
    }

    @Nullable public String getKey() { return key; }
    @Override public Style getStyle() { return style; }

    // translatable text shows its English text (or its key when it has none), filled with its arguments
    @Override public String getString() {
        if (key == null) return text;
        // Filled with String.format; Minecraft parses only %s, %n$s and %% itself, so other
        // specifiers behave differently here.
        return String.format(Language.getOrDefault(key), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray());
    }

    public MutableComponent m_130940_(ChatFormatting f) { style = style.applyFormat(f); return this; }
    @Override public MutableComponent m_6881_() { return new MutableComponent(text, key, args, style); }
    @Override public MutableComponent m_6879_() { return new MutableComponent(text, key, args, Style.EMPTY); }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(text, c.text) && Objects.equals(key, c.key) && Arrays.equals(args, c.args) && style.equals(c.style);
    }
    @Override public int hashCode() { return Objects.hash(text, key, Arrays.hashCode(args), style); }
}
