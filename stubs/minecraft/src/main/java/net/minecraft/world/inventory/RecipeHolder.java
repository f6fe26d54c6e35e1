// Stand-in for Minecraft's RecipeHolder: something that remembers the recipes it crafted.
package net.minecraft.world.inventory;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeHolder {
    void m_6029_(@Nullable Recipe<?> recipe);

    @Nullable
    Recipe<?> m_7928_();

    default void m_58395_(Player player, List<ItemStack> items) {
        Recipe<?> recipe = m_7928_();
        // There is no isSpecial check here, unlike Minecraft, which awards no special recipes.
        if (recipe != null) {
            player.m_7281_(List.of(recipe));
            m_6029_(null);
        }
    }
}
