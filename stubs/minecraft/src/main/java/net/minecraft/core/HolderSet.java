// Stand-in for Minecraft's HolderSet: a list of holders, named when it is a tag.
package net.minecraft.core;

import java.util.List;
import java.util.stream.Stream;

public interface HolderSet<T> {
    Stream<Holder<T>> m_203614_();

    // the holders bound to one tag
    record Named<T>(List<Holder<T>> contents) implements HolderSet<T> {
        @Override public Stream<Holder<T>> m_203614_() { return contents.stream(); }
    }
}
