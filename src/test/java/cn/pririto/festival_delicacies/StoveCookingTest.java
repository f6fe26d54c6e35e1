/*
 * Drives a stove block through the test game. Each test builds a fresh world with stove(), then
 * fills slots directly through the block entity's ItemStackHandler or by quickMove from the player
 * inventory, advances ticks and checks output slot 10, experience, unlocked recipes, what the
 * screen draws, the type button and fire tools. The last test covers the recipe JSON reader and
 * the write/read round trip of all loaded stove recipes.
 */
package cn.pririto.festival_delicacies;

import static example.Game.*;
import static net.minecraftforge.common.capabilities.ForgeCapabilities.ITEM_HANDLER;
import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.blocks.StoveBlock;
import cn.pririto.festival_delicacies.blocks.entities.StoveEntity;
import cn.pririto.festival_delicacies.blocks.screen.StoveMenu;
import cn.pririto.festival_delicacies.recipe.StoveRecipe;
import cn.pririto.festival_delicacies.registry.ModItems;
import com.google.gson.*;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;
import org.junit.jupiter.api.Test;

class StoveCookingTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Places a stove at POS from one held stove item and uses it empty-handed, leaving its menu
     * open for the later quickMove, menu() and screen() calls. It returns the entity's own
     * inventory, so tests can set slots without going through the menu.
     */
    static ItemStackHandler stove() {
        start();
        hold(ModItems.STOVE.get(), 1);
        place(POS);
        hold(ItemStack.f_41583_);
        use(POS);
        return ((StoveEntity) entity(POS)).inventory;
    }

    /**
     * Draws the current screen into a fresh GuiGraphics with the mouse at (220, 95), the spot the
     * tests click for the type button, and keeps the text of each TextTooltip op it recorded.
     */
    static List<String> tips() {
        GuiGraphics g = new GuiGraphics();
        screen().m_88315_(g, 220, 95, 0);
        return g.ops.stream().filter(GuiGraphics.TextTooltip.class::isInstance).map(o -> ((GuiGraphics.TextTooltip) o).text().getString()).toList();
    }

    @Test
    void cooksWontonsWithExperience() {
        ItemStackHandler h = stove();
        Item[] in = {Items.PORKCHOP, Items.WHEAT, ModItems.GREEN_ONION.get(), Items.f_42399_};
        for (int i = 0; i < 4; i++) {
            player.m_150109_().m_6836_(i, new ItemStack(in[i], 3));
            quickMove(i);
        }
        tick(100);
        // Midway through cooking, some blit must come from texture coordinates (176, 0) and be 12
        // wide.
        assertTrue(render().blits().stream().anyMatch(b -> b.u() == 176 && b.v() == 0 && b.width() == 12));
        tick(500);
        // After 600 ticks in total, input slots 0 to 9 must all be empty (slot 10 is the output).
        for (int i = 0; i < 10; i++) assertTrue(h.getStackInSlot(i).m_41619_());
        // Menu slot 46 is moved out; the 3 results land in player inventory slot 35.
        quickMove(46);
        assertEquals(3, player.m_150109_().m_8020_(35).m_41613_());
        // Three crafts at 0.35 experience each make 3 × 0.35 = 1.05, so the orbs can sum to 1 or 2
        // depending on how the fraction is settled; both totals pass.
        int xp = level.entities.stream().filter(ExperienceOrb.class::isInstance).mapToInt(o -> ((ExperienceOrb) o).m_20801_()).sum();
        assertTrue(xp == 1 || xp == 2, "3 x 0.35 gave " + xp);
        assertEquals("stove/wonton", player.knownRecipes.iterator().next().m_135815_());
    }

    @Test
    void fireToolsAndTheTypeButton() {
        ItemStackHandler h = stove();
        h.setStackInSlot(0, new ItemStack(Items.WHEAT, 4));
        // Fifty calls with the level's random source give chance-based effects enough tries to
        // yield both particle types and at least one sound.
        for (int i = 0; i < 50; i++) state(POS).m_60734_().m_214162_(state(POS), level, POS, level.f_46441_);
        assertTrue(level.particles.containsAll(List.of(ParticleTypes.f_123744_, ParticleTypes.f_123762_)) && !level.sounds.isEmpty());
        // A new stove is on type 1, whose tooltip reads Default.
        assertEquals(List.of("Default"), tips());
        assertTrue(render().blits().stream().anyMatch(b -> b.u() == 194 && b.v() == 17));
        // Each click advances COOKING_TYPE by one: 1 to 2, then 3 through 7, then back to 1 after
        // 7 and on to 2, so seven types wrap around.
        for (int type : new int[] {2, 3, 4, 5, 6, 7, 1, 2}) {
            screen().mouseClicked(220, 95, 0);
            assertEquals(type, state(POS).m_61143_(StoveBlock.COOKING_TYPE));
        }
        // Twelve blocks away, the click no longer changes the type, which stays at 2.
        player.m_6034_(0.5, 64, 12);
        screen().mouseClicked(220, 95, 0);
        assertEquals(2, state(POS).m_61143_(StoveBlock.COOKING_TYPE));
        // LIT must be true right after flint and steel or a fire charge and false after the other
        // two tools. The first tool turns into f_42446_, and the tooltip then reports the stove
        // unlit.
        for (Item tool : new Item[] {Items.f_42447_, Items.FLINT_AND_STEEL, Items.IRON_SHOVEL, Items.FIRE_CHARGE}) {
            hold(tool, 2);
            use(POS);
            assertEquals(tool == Items.FLINT_AND_STEEL || tool == Items.FIRE_CHARGE, state(POS).m_61143_(StoveBlock.LIT));
            if (tool == Items.f_42447_) assertEquals(List.of(Items.f_42446_, "The stove is not lit"), List.of(held().m_41720_(), tips().get(0)));
            tick(300);
        }
        // One of the two held fire charges was spent, and the four wheat in slot 0 became two
        // items in output slot 10.
        assertEquals(1, held().m_41613_());
        assertEquals(2, h.getStackInSlot(10).m_41613_());
    }

    @Test
    void onlyTheExactRecipeInItsTypeWithRoomCooks() {
        ItemStackHandler h = stove();
        StoveMenu m = (StoveMenu) menu();
        // Wheat alone does not cook under the default type 1, but it does once one click switches
        // the type to 2.
        h.setStackInSlot(0, new ItemStack(Items.WHEAT));
        tick(50);
        assertFalse(m.isCrafting());
        screen().mouseClicked(220, 95, 0);
        tick(50);
        assertEquals(6, m.getScaledProgress());
        // An extra ingredient breaks the exact match and stops crafting after a single tick.
        h.setStackInSlot(1, new ItemStack(Items.SUGAR));
        tick(1);
        assertFalse(m.isCrafting());
        h.setStackInSlot(1, ItemStack.f_41583_);
        // A full stack of 64 in slot 10 blocks cooking. After m_41774_(1) on it, 200 more ticks
        // must bring it back to 64 and use up the wheat.
        h.setStackInSlot(10, new ItemStack(ModItems.MANTOU.get(), 64));
        tick(250);
        h.getStackInSlot(10).m_41774_(1);
        tick(200);
        assertTrue(h.getStackInSlot(10).m_41613_() == 64 && h.getStackInSlot(0).m_41619_());
    }

    @Test
    void hopperSidesAndBreakingDrops() {
        ItemStackHandler h = stove();
        // The handler seen from the top face and the one seen from a side face accept different
        // slots.
        IItemHandler up = entity(POS).getCapability(ITEM_HANDLER, Direction.UP).orElse(null), side = entity(POS).getCapability(ITEM_HANDLER, Direction.EAST).orElse(null);
        ItemStack bowl = new ItemStack(Items.f_42399_);
        // A refused insert hands back the very stack passed in, hence the == checks: the top
        // rejects slot 9 and the side rejects slot 0.
        assertTrue(up.insertItem(9, bowl, false) == bowl && side.insertItem(0, bowl, false) == bowl);
        // The top takes an ingredient into slot 0, and the side takes the container into slot 9.
        assertTrue(up.insertItem(0, bowl.m_41777_(), false).m_41619_() && side.insertItem(9, bowl, false).m_41619_());
        h.setStackInSlot(10, new ItemStack(ModItems.MANTOU.get(), 2));
        // The top cannot extract from output slot 10 and the side cannot extract from slot 9; only
        // the side extracts from slot 10.
        assertTrue(up.extractItem(10, 1, false).m_41619_() && side.extractItem(9, 1, false).m_41619_());
        assertEquals(1, side.extractItem(10, 1, false).m_41613_());
        level.m_46961_(POS, true);
        assertEquals(ModItems.STOVE.get(), drops().get(0).m_41720_());
        // The drops are the stove plus the bowl in slot 0, the bowl in slot 9 and the one mantou
        // left in slot 10: 1 + 1 + 1 + 1 = 4.
        assertEquals(4, drops().stream().mapToInt(ItemStack::m_41613_).sum());
    }

    /**
     * Reduces a recipe to comparable values: the first item of each ingredient, the container, the
     * result, experience, cook time and cooking type. Two recipes with equal lists count as the
     * same here.
     */
    static List<Object> sig(StoveRecipe r) {
        return List.of(r.m_7527_().stream().map(i -> i.getItems()[0].m_41720_()).toList(), r.getContainer().m_41720_(), r.m_8043_(null).m_41720_(),
                r.getExperience(), r.getCookTime(), r.getCookingType());
    }

    @Test
    void recipeReaderAndNetworkForm() {
        start();
        StoveRecipe.Serializer r = StoveRecipe.Serializer.INSTANCE;
        String w = "{'item':'minecraft:wheat'}", i = "{'ingredients':[";
        // Four cases, each completed with a sugar result. One wheat must parse; a string
        // cookingType, an empty ingredient list and ten ingredients (nine repeats plus one) must
        // each throw JsonParseException.
        String[] json = {i + w, "{'cookingType':'boil','ingredients':[" + w, i, i + (w + ",").repeat(9) + w};
        for (String s : json) {
            JsonObject o = JsonParser.parseString(s + "],'result':{'item':'minecraft:sugar'}}").getAsJsonObject();
            // The == compares the array element itself, which picks out the first case. Omitted
            // fields default to an AIR container, 0 experience, 200 cook time and type 1.
            if (s == json[0]) assertEquals(List.of(List.of(Items.WHEAT), Items.AIR, Items.SUGAR, 0F, 200, 1), sig(r.m_6729_(null, o)));
            else assertThrows(JsonParseException.class, () -> r.m_6729_(null, o));
        }
        // All 13 loaded stove recipes are written with m_6178_ and read back with m_8005_, and
        // each must keep its signature.
        List<StoveRecipe> all = level.m_7465_().m_44013_(StoveRecipe.Type.INSTANCE);
        assertEquals(13, all.size());
        for (StoveRecipe a : all) {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            r.m_6178_(buf, a);
            assertEquals(sig(a), sig(r.m_8005_(a.m_6423_(), buf)));
        }
    }
}
