/*
 * Builds the mod's one creative-inventory tab and lists what appears in it. CREATIVE_MODE_TABS
 * holds the tab's supplier until Forge fires its registry event. The tab's icon and contents are
 * lambdas, so they read ModItems only when the game evaluates them, after items exist. Items are
 * added one by one in written order. Three dumplings are added as ready-made results from
 * DumplingItem.makeDumpling rather than as registered items.
 */
package cn.pririto.festival_delicacies.registry;

import cn.pririto.festival_delicacies.items.DumplingItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Stateless holder: everything lives in static fields initialised when the class loads.
 */
public class ModCreativeModeTabs {
    /**
     * Namespace must match the mod id used elsewhere (ModFeatures uses the same string); nothing
     * is registered until this DeferredRegister is attached to the mod event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "festival_delicacies");

    /**
     * The tab's full id is festival_delicacies:festival_delicacies; the builder lambda itself runs
     * only when the registry event fires, not at class load.
     */
    public static final RegistryObject<CreativeModeTab> FESTIVAL_DELICACIES_TAB = CREATIVE_MODE_TABS.register("festival_delicacies", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.festival_delicacies"))
                    .m_257737_(() -> ModItems.SWEET_ZONGZI.get().m_7968_())
                    .m_257501_((itemDisplayParameters, output) -> {
                        // Calls run top to bottom, so moving a line moves where that entry sits
                        // among the rest; kitchen blocks and tools come first.
                        output.m_246326_(ModItems.STOVE.get());
                        output.m_246326_(ModItems.CHOPPING_BLOCK.get());
                        output.m_246326_(ModItems.WOODEN_PLATE.get());
                        output.m_246326_(ModItems.DRYING_RACK.get());
                        output.m_246326_(ModItems.FERMENTATION_JAR.get());
                        output.m_246326_(ModItems.KITCHEN_KNIFE.get());
                        // Uncooked variants are listed just before their cooked forms, keeping
                        // each zongzi pair next to each other.
                        output.m_246326_(ModItems.UNCOOKED_SWEET_ZONGZI.get());
                        output.m_246326_(ModItems.UNCOOKED_MEAT_ZONGZI.get());
                        output.m_246326_(ModItems.SWEET_ZONGZI.get());
                        output.m_246326_(ModItems.MEAT_ZONGZI.get());
                        output.m_246326_(ModItems.QINGTUAN.get());
                        // Mooncakes and the pastes and fillings that follow are grouped together;
                        // adding a new filling here keeps related items adjacent.
                        output.m_246326_(ModItems.FIVE_NUTS_MOONCAKE.get());
                        output.m_246326_(ModItems.HAWTHORN_WITH_JUJUBE_PASTE_MOONCAKE.get());
                        output.m_246326_(ModItems.LOTUS_SEED_PASTE_WITH_SALTED_YOLK_MOONCAKE.get());
                        output.m_246326_(ModItems.PRESERVED_MEAT_MOONCAKE.get());
                        output.m_246326_(ModItems.MANTOU.get());
                        output.m_246326_(ModItems.SWEETENED_LOTUS_SEED_PASTE.get());
                        output.m_246326_(ModItems.JUJUBE_PASTE.get());
                        output.m_246326_(ModItems.RED_BEAN_PASTE.get());
                        output.m_246326_(ModItems.PRESERVED_MEAT.get());
                        output.m_246326_(ModItems.SALTED_EGG_YOLK.get());
                        output.m_246326_(ModItems.CANDIED_TANGERINE.get());
                        output.m_246326_(ModItems.DRIED_PERSIMMON.get());
                        output.m_246326_(ModItems.APRICOT_KERNEL.get());
                        output.m_246326_(ModItems.APRICOT_PULP.get());
                        // Raw ingredients and crop seeds follow; each crop's seed item is placed
                        // directly before the crop it grows into.
                        output.m_246326_(ModItems.BAMBOO_LEAVES.get());
                        output.m_246326_(ModItems.SUNFLOWER_SEEDS.get());
                        output.m_246326_(ModItems.SHELLED_MELON_SEEDS.get());
                        output.m_246326_(ModItems.SHELLED_PUMPKIN_SEEDS.get());
                        output.m_246326_(ModItems.UNKNOWN_SEEDS.get());
                        output.m_246326_(ModItems.RED_BEAN.get());
                        output.m_246326_(ModItems.SESAME.get());
                        output.m_246326_(ModItems.PEANUT.get());
                        output.m_246326_(ModItems.RICE.get());
                        output.m_246326_(ModItems.CHINESE_CABBAGE_SEEDS.get());
                        output.m_246326_(ModItems.CHINESE_CABBAGE.get());
                        output.m_246326_(ModItems.CHINESE_CABBAGE_LEAF.get());
                        output.m_246326_(ModItems.GARLIC.get());
                        output.m_246326_(ModItems.GREEN_ONION_SEEDS.get());
                        output.m_246326_(ModItems.GREEN_ONION.get());
                        output.m_246326_(ModItems.EGGPLANT_SEEDS.get());
                        output.m_246326_(ModItems.EGGPLANT.get());
                        output.m_246326_(ModItems.EGGPLANT_SLICE.get());
                        output.m_246326_(ModItems.GARLIC_CHIVE_SEEDS.get());
                        output.m_246326_(ModItems.GARLIC_CHIVE.get());
                        output.m_246326_(ModItems.FENNEL_SEEDS.get());
                        output.m_246326_(ModItems.FENNEL.get());
                        output.m_246326_(ModItems.LOTUS_ROOT.get());
                        output.m_246326_(ModItems.LOTUS_SEEDS.get());
                        output.m_246326_(ModItems.LOTUS_FLOWER.get());
                        // These three calls use m_246342_ instead of m_246326_ and pass whatever
                        // makeDumpling returns, so each line yields its own dumpling built from an
                        // int and two ingredients; changing the int or the ingredient pair changes
                        // only that entry.
                        output.m_246342_(DumplingItem.makeDumpling(5, ModItems.GARLIC_CHIVE.get(), Items.f_42521_));
                        output.m_246342_(DumplingItem.makeDumpling(6, ModItems.CHINESE_CABBAGE_LEAF.get(), Items.f_42486_));
                        // Items.f_42486_ is here the first ingredient, whereas on the line above
                        // it is the second, so argument order differs between these calls.
                        output.m_246342_(DumplingItem.makeDumpling(7, Items.f_42486_, ModItems.GREEN_ONION.get()));
                        // From here on, entries are registered items again, added with the same
                        // method as the entries before the dumplings.
                        output.m_246326_(ModItems.WONTON.get());
                        output.m_246326_(ModItems.WILD_GARLIC.get());
                        output.m_246326_(ModItems.MUGWORT.get());
                        // Each fruit tree is listed as four items in a fixed order: fruit,
                        // sapling, leaves, log; later tree groups repeat this pattern.
                        output.m_246326_(ModItems.JUJUBE.get());
                        output.m_246326_(ModItems.JUJUBE_SAPLING.get());
                        output.m_246326_(ModItems.JUJUBE_LEAVES.get());
                        output.m_246326_(ModItems.JUJUBE_LOG.get());
                        output.m_246326_(ModItems.OLIVE.get());
                        output.m_246326_(ModItems.OLIVE_SAPLING.get());
                        output.m_246326_(ModItems.OLIVE_LEAVES.get());
                        output.m_246326_(ModItems.OLIVE_LOG.get());
                        output.m_246326_(ModItems.WALNUT.get());
                        output.m_246326_(ModItems.WALNUT_SAPLING.get());
                        output.m_246326_(ModItems.WALNUT_LEAVES.get());
                        output.m_246326_(ModItems.WALNUT_LOG.get());
                        output.m_246326_(ModItems.APRICOT.get());
                        output.m_246326_(ModItems.APRICOT_SAPLING.get());
                        output.m_246326_(ModItems.APRICOT_LEAVES.get());
                        output.m_246326_(ModItems.APRICOT_LOG.get());
                        output.m_246326_(ModItems.TANGERINE.get());
                        output.m_246326_(ModItems.TANGERINE_SAPLING.get());
                        output.m_246326_(ModItems.TANGERINE_LEAVES.get());
                        output.m_246326_(ModItems.TANGERINE_LOG.get());
                        output.m_246326_(ModItems.PERSIMMON.get());
                        output.m_246326_(ModItems.PERSIMMON_SAPLING.get());
                        output.m_246326_(ModItems.PERSIMMON_LEAVES.get());
                        output.m_246326_(ModItems.PERSIMMON_LOG.get());
                        output.m_246326_(ModItems.HAWTHORN.get());
                        output.m_246326_(ModItems.HAWTHORN_SAPLING.get());
                        output.m_246326_(ModItems.HAWTHORN_LEAVES.get());
                        output.m_246326_(ModItems.HAWTHORN_LOG.get());
                        output.m_246326_(ModItems.PEACH.get());
                        output.m_246326_(ModItems.PEACH_SAPLING.get());
                        output.m_246326_(ModItems.PEACH_LEAVES.get());
                        // Last entry; anything added to ModItems that should show in the tab must
                        // also get a line in this lambda, since nothing here is listed
                        // automatically.
                        output.m_246326_(ModItems.PEACH_LOG.get());
                    })
                    .m_257652_()
    );
}
