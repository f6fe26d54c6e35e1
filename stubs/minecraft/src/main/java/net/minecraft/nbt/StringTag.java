// Stand-in for Minecraft's StringTag: an NBT string.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

/**
 * Built directly here; Minecraft's StringTag comes from valueOf.
 */
public record StringTag(String value) implements Tag {
    public StringTag { Objects.requireNonNull(value); }
    @Override public byte getId() { return TAG_STRING; }
    @Override public StringTag copy() { return this; }
    @Override public void write(DataOutput out) throws IOException { out.writeUTF(value); }
    public String getAsString() { return value; }
}
