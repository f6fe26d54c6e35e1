// Stand-in for Minecraft's SoundEvents: the vanilla sounds in use, registered under their vanilla ids.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11784_ = register("block.campfire.crackle");
    public static final SoundEvent f_11874_ = register("item.firecharge.use");
    public static final SoundEvent f_11914_ = register("entity.generic.extinguish_fire");
    public static final SoundEvent f_11937_ = register("block.fire.extinguish");
    public static final SoundEvent f_11942_ = register("item.flintandsteel.use");
    public static final SoundEvent f_12018_ = register("entity.item.break");
    public static final SoundEvent f_12630_ = register("block.wood.break");
    public static final SoundEvent f_12635_ = register("block.wood.place");

    private SoundEvents() {}

    private static SoundEvent register(String id) {
        ResourceLocation rl = new ResourceLocation(id);
        return BuiltInRegistries.SOUND_EVENT.register(rl, SoundEvent.m_262824_(rl));
    }
}
