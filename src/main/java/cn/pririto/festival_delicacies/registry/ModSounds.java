/*
 * Creates four sound events in the festival_delicacies namespace through a deferred register, each
 * built by the private helper from a ResourceLocation. The entries only come into being once
 * SOUNDS is hooked to the mod event bus.
 */
package cn.pririto.festival_delicacies.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "festival_delicacies");

    public static final RegistryObject<SoundEvent> CHOP = register("block.chop");
    public static final RegistryObject<SoundEvent> FRUIT_PICK = register("block.fruit_pick");
    public static final RegistryObject<SoundEvent> FERMENTATION_JAR_OPEN = register("block.fermentation_jar.open");
    public static final RegistryObject<SoundEvent> FERMENTATION_JAR_CLOSE = register("block.fermentation_jar.close");



    /**
     * The same name is both the registry key and the path of the event's ResourceLocation, so the
     * two always agree for every sound declared here.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name,
                () -> SoundEvent.m_262824_(new ResourceLocation("festival_delicacies", name)));
    }
}
