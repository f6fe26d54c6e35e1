// Stand-in for Farmer's Delight's ModItems: its wheat dough, listed in the shared forge:dough tag.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import vectorwing.farmersdelight.FarmersDelight;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, FarmersDelight.MODID);
    public static final RegistryObject<Item> WHEAT_DOUGH = ITEMS.register("wheat_dough", () -> new Item(new Item.Properties()));
}
