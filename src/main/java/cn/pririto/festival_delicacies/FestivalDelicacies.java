/*
 * Runs at mod load through the constructor, which only wires things up: it hands each
 * DeferredRegister the mod event bus, registers the common config and adds two listeners. Those
 * listeners fire later, once the registries are filled. Both pass their work to enqueueWork, so it
 * runs after the event rather than inside the parallel setup dispatch. Common setup runs on both
 * sides. Client setup runs only on a client and binds screens and a renderer to registered types.
 */
package cn.pririto.festival_delicacies;

import cn.pririto.festival_delicacies.blocks.screen.FermentationJarScreen;
import cn.pririto.festival_delicacies.blocks.screen.StoveScreen;
import cn.pririto.festival_delicacies.client.renderer.DryingRackRenderer;
import cn.pririto.festival_delicacies.config.CommonConfigs;
import cn.pririto.festival_delicacies.events.loot.CompostableAddition;
import cn.pririto.festival_delicacies.network.ModNetwork;
import cn.pririto.festival_delicacies.registry.*;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge constructs: it attaches every register to the mod event bus, registers the
 * common config and starts the parts that need the registries filled.
 */
@Mod("festival_delicacies")
public class FestivalDelicacies {
    public FestivalDelicacies() {
        // The mod event bus is where registry and lifecycle events for this mod arrive, so every
        // register and both listeners must be attached before the constructor returns.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The order of these calls does not decide fill order; Forge fills blocks before items,
        // which the block items' suppliers rely on.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        ModTreeDecorators.DECORATOR_TYPES.register(modEventBus);
        ModRecipes.RECIPE_TYPES.register(modEventBus);
        ModRecipes.RECIPE_SERIALIZERS.register(modEventBus);
        ModLootModifiers.LOOT_MODIFIER_SERIALIZERS.register(modEventBus);
        // CommonConfigs.SPEC is registered as a COMMON config, so its values are meant to be read
        // on both sides.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfigs.SPEC);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // ModNetwork.register sits inside the enqueued work, so it runs after the registries
            // exist.
            ModNetwork.register();
            // Game.main later counts how many keys of ComposterBlock.f_51914_ carry this mod's
            // namespace.
            CompostableAddition.addCompostable();
            // The cast throws if Blocks.f_50276_ is not a FlowerPotBlock; addPlant ties a plant's
            // block id to the potted block supplier.
            FlowerPotBlock pot = (FlowerPotBlock) Blocks.f_50276_;
            // Each sapling's block id is the key, and the potted block is passed as its
            // RegistryObject, so it is resolved when the pot needs it.
            pot.addPlant(ModBlocks.JUJUBE_SAPLING.getId(), ModBlocks.POTTED_JUJUBE_SAPLING);
            pot.addPlant(ModBlocks.OLIVE_SAPLING.getId(), ModBlocks.POTTED_OLIVE_SAPLING);
            pot.addPlant(ModBlocks.WALNUT_SAPLING.getId(), ModBlocks.POTTED_WALNUT_SAPLING);
            pot.addPlant(ModBlocks.APRICOT_SAPLING.getId(), ModBlocks.POTTED_APRICOT_SAPLING);
            pot.addPlant(ModBlocks.TANGERINE_SAPLING.getId(), ModBlocks.POTTED_TANGERINE_SAPLING);
            pot.addPlant(ModBlocks.PERSIMMON_SAPLING.getId(), ModBlocks.POTTED_PERSIMMON_SAPLING);
            pot.addPlant(ModBlocks.HAWTHORN_SAPLING.getId(), ModBlocks.POTTED_HAWTHORN_SAPLING);
            pot.addPlant(ModBlocks.PEACH_SAPLING.getId(), ModBlocks.POTTED_PEACH_SAPLING);
        });
    }

    private void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // Binds each menu type to a screen constructor, so opening STOVE_MENU or
            // FERMENTATION_JAR_MENU on a client builds the matching screen.
            MenuScreens.m_96206_(ModMenuTypes.STOVE_MENU.get(), StoveScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.FERMENTATION_JAR_MENU.get(), FermentationJarScreen::new);
            // DryingRackRenderer::new becomes the renderer factory for the DRYING_RACK block
            // entity type.
            BlockEntityRenderers.m_173590_(ModBlockEntities.DRYING_RACK.get(), DryingRackRenderer::new);
        });
    }
}
