// Stand-in for Minecraft's Bootstrap: initialises the vanilla content holders so every vanilla constant is registered.
package net.minecraft.server;

public final class Bootstrap {
    private static final String[] HOLDERS = {
            "net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.material.Fluids", "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.item.Items", "net.minecraft.world.effect.MobEffects", "net.minecraft.world.item.enchantment.Enchantments",
            "net.minecraft.world.item.alchemy.Potions",
            "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.level.block.entity.BlockEntityType",
            "net.minecraft.world.inventory.MenuType", "net.minecraft.world.item.crafting.RecipeType",
            "net.minecraft.world.item.crafting.RecipeSerializer", "net.minecraft.world.level.levelgen.feature.Feature",
            "net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType", "net.minecraft.world.item.CreativeModeTabs"};
    private static boolean done;

    private Bootstrap() {}

    /** Class-initialises each holder that exists in this stand-in (holders not written are skipped). */
    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        for (String name : HOLDERS) {
            try {
                Class.forName(name, true, Bootstrap.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
                // this stand-in has no such holder
            }
        }
    }
}
