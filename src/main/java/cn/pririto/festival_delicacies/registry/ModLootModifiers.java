/*
 * Registers the codec that decodes global loot modifiers of type
 * festival_delicacies:loot_table_addition. The deferred register has to be attached to the mod
 * event bus before LOOT_TABLE_ADDITION can be read, since a RegistryObject is empty until its
 * registry event has fired.
 */
package cn.pririto.festival_delicacies.registry;

import cn.pririto.festival_delicacies.events.loot.LootTableAdditionModifier;

import com.mojang.serialization.Codec;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The codec that reads the loot table addition from data/forge/loot_modifiers.
 */
public class ModLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "festival_delicacies");

    public static final RegistryObject<Codec<LootTableAdditionModifier>> LOOT_TABLE_ADDITION = LOOT_MODIFIER_SERIALIZERS.register("loot_table_addition", LootTableAdditionModifier.CODEC);
}
