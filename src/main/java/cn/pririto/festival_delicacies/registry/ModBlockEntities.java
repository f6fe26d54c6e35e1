/*
 * Registers the block-entity types for five mod blocks under the "festival_delicacies" namespace
 * through one Forge DeferredRegister. Each type is built lazily in a supplier that ties its entity
 * constructor to exactly one block from ModBlocks, so those blocks must already be registered when
 * the suppliers run. Other code reaches the resulting types through the public RegistryObject
 * fields.
 */
package cn.pririto.festival_delicacies.registry;

import cn.pririto.festival_delicacies.blocks.entities.ChoppingBlockEntity;
import cn.pririto.festival_delicacies.blocks.entities.DryingRackEntity;
import cn.pririto.festival_delicacies.blocks.entities.FermentationJarEntity;
import cn.pririto.festival_delicacies.blocks.entities.StoveEntity;
import cn.pririto.festival_delicacies.blocks.entities.WoodenPlateEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities
{
    /**
     * Entries take effect only once this register is attached to the mod event bus; calling get()
     * on the fields before registration has happened fails.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "festival_delicacies");
    /**
     * The supplier runs at registration time, so ModBlocks.STOVE.get() is resolved then rather
     * than when this class loads.
     */
    public static final RegistryObject<BlockEntityType<StoveEntity>> STOVE = BLOCK_ENTITIES.register("stove", () -> BlockEntityType.Builder.m_155273_(StoveEntity::new, new Block[] { ModBlocks.STOVE.get() }).m_58966_(null));
    public static final RegistryObject<BlockEntityType<WoodenPlateEntity>> WOODEN_PLATE = BLOCK_ENTITIES.register("wooden_plate", () -> BlockEntityType.Builder.m_155273_(WoodenPlateEntity::new, new Block[] { ModBlocks.WOODEN_PLATE.get() }).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ChoppingBlockEntity>> CHOPPING_BLOCK = BLOCK_ENTITIES.register("chopping_block", () -> BlockEntityType.Builder.m_155273_(ChoppingBlockEntity::new, new Block[] { ModBlocks.CHOPPING_BLOCK.get() }).m_58966_(null));
    public static final RegistryObject<BlockEntityType<DryingRackEntity>> DRYING_RACK = BLOCK_ENTITIES.register("drying_rack", () -> BlockEntityType.Builder.m_155273_(DryingRackEntity::new, new Block[] { ModBlocks.DRYING_RACK.get() }).m_58966_(null));
    public static final RegistryObject<BlockEntityType<FermentationJarEntity>> FERMENTATION_JAR = BLOCK_ENTITIES.register("fermentation_jar", () -> BlockEntityType.Builder.m_155273_(FermentationJarEntity::new, new Block[] { ModBlocks.FERMENTATION_JAR.get() }).m_58966_(null));
}
