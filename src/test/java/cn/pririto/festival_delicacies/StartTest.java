/*
 * Starts the mod through example.Game and checks that it loaded under the id festival_delicacies.
 * It then checks that each public RegistryObject field of the ten holder classes resolved, that
 * four named recipe serializers and the loot_table_addition modifier serializer exist, and that
 * sending a ServerStartButtonPacket does not throw.
 */
package cn.pririto.festival_delicacies;

import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.network.ModNetwork;
import cn.pririto.festival_delicacies.network.packet.ServerStartButtonPacket;
import cn.pririto.festival_delicacies.registry.*;
import example.Game;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void theLoaderStartsTheModAndEveryPartIsRegistered() throws Exception {
        Game.start();
        assertTrue(ModList.get().isLoaded("festival_delicacies"));
        for (Class<?> holder : List.of(ModBlocks.class, ModItems.class, ModBlockEntities.class, ModMenuTypes.class, ModCreativeModeTabs.class,
                ModSounds.class, ModFeatures.class, ModTreeDecorators.class, ModRecipes.class, ModLootModifiers.class)) {
            // getFields lists only public fields, and field.get(null) throws on an instance field,
            // so every public field of these holders must be static; values that are not
            // RegistryObjects are skipped.
            for (Field field : holder.getFields()) {
                // The entry's id is the assertion message, so a failure names the entry that did
                // not register.
                if (field.get(null) instanceof RegistryObject<?> object) assertTrue(object.isPresent(), object.getId().toString());
            }
        }
        // The serializers are looked up in vanilla's BuiltInRegistries rather than through a
        // RegistryObject, and each name is also the failure message.
        for (String name : List.of("chopping", "drying", "fermenting", "stove")) {
            assertNotNull(BuiltInRegistries.RECIPE_SERIALIZER.get(new ResourceLocation("festival_delicacies", name)), name);
        }
        assertNotNull(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get().getValue(new ResourceLocation("festival_delicacies", "loot_table_addition")));
        // The channel knows the packet: without ModNetwork.register() this throws.
        assertDoesNotThrow(() -> ModNetwork.sendToServer(new ServerStartButtonPacket(new BlockPos(0, 64, 0))));
    }
}
