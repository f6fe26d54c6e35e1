/*
 * Drives a fermentation jar through the example.Game harness. The tests place and open the jar,
 * fill it, advance its timer by ticks, and read back block state, menu data and drawn sprites,
 * then break it. The open helper builds one screen per test. The jar's inventory is then read
 * either through menu slots, where slot 36 plus n shows jar slot n, or directly through the block
 * entity. The recipe test swaps the level's recipe set and restores it from the recipe JSON
 * afterwards, and the last test round-trips a recipe through its JSON reader and buffer form.
 */
package cn.pririto.festival_delicacies;

import static cn.pririto.festival_delicacies.blocks.FermentationJarBlock.*;
import static example.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.blocks.entities.FermentationJarEntity;
import cn.pririto.festival_delicacies.blocks.screen.FermentationJarScreen;
import cn.pririto.festival_delicacies.recipe.FermentingRecipe;
import cn.pririto.festival_delicacies.registry.*;
import com.google.gson.*;
import java.util.Collections;
import java.util.Map;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class FermentationJarTest {
    /**
     * ABOVE is derived from POS and is the position whose signal the redstone test drives.
     */
    static final BlockPos POS = new BlockPos(0, 64, 0), ABOVE = POS.m_7494_();

    /**
     * Starts a fresh game, places and opens a jar at POS, then shift-moves the given count of
     * Items.f_42521_ from slot 0 into it; callers rely on the open screen being a
     * FermentationJarScreen.
     */
    static FermentationJarScreen open(int eggs) {
        start();
        hold(ModItems.FERMENTATION_JAR.get(), 1);
        place(POS);
        use(POS);
        hold(Items.f_42521_, eggs);
        quickMove(0);
        return (FermentationJarScreen) screen();
    }

    /**
     * True when the latest render issued a blit from texture coordinates (u, v); used to detect
     * sprites such as the progress overlay.
     */
    static boolean drew(int u, int v) { return render().blits().stream().anyMatch(b -> b.u() == u && b.v() == v); }

    /**
     * Renders the current screen with the mouse one pixel inside the widget's corner and returns
     * the first text tooltip drawn, or an empty string when none is drawn.
     */
    static String tooltip(AbstractWidget button) {
        GuiGraphics g = new GuiGraphics();
        screen().m_88315_(g, button.m_252754_() + 1, button.m_252907_() + 1, 0);
        return g.ops.stream().filter(o -> o instanceof GuiGraphics.TextTooltip).map(o -> ((GuiGraphics.TextTooltip) o).text().getString()).findFirst().orElse("");
    }

    /**
     * With 4 inputs the recipe runs 600 + 600 = 1200 ticks, leaving 4 yolks in output menu slot 43
     * and input menu slot 36 empty; taking them pays 4 × 0.5 = 2 experience in orbs.
     */
    @Test
    void aPlayerFermentsEggsIntoSaltedYolksAndTakesTheExperience() {
        FermentationJarScreen screen = open(4);
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == ModSounds.FERMENTATION_JAR_OPEN.get()));
        assertTrue(drew(176, 0));
        assertEquals("Not started", tooltip(screen.startButton));
        screen.mouseClicked(screen.startButton.m_252754_() + 1, screen.startButton.m_252907_() + 1, 0);
        assertEquals(1, state(POS).m_61143_(START_BUTTON));
        assertEquals("Started", tooltip(screen.startButton));
        tick(600);
        // Halfway through the cook time the sprite at v = 116 - 18 is drawn.
        assertTrue(drew(176, 116 - 18));
        tick(600);
        ItemStack result = menu().f_38839_.get(43).m_7993_();
        assertTrue(result.m_150930_(ModItems.SALTED_EGG_YOLK.get()) && result.m_41613_() == 4);
        assertTrue(menu().f_38839_.get(36).m_7993_().m_41619_());
        quickMove(43);
        assertEquals(2, level.entities.stream().filter(e -> e instanceof ExperienceOrb).mapToInt(e -> ((ExperienceOrb) e).m_20801_()).sum());
        screen.onClose();
        assertTrue(level.sounds.stream().anyMatch(s -> s.sound() == ModSounds.FERMENTATION_JAR_CLOSE.get()));
    }

    /**
     * Output slot 7 is preset to 62, so only 64 - 62 = 2 inputs fit: 1200 ticks turn 2 of the 5
     * inputs into yolks and leave 3, and one more tick stops the jar for want of room.
     */
    @Test
    void theJarStopsWithoutRoomOrRecipeFollowsRedstoneEdgesAndSpillsWhenBroken() {
        FermentationJarScreen screen = open(5);
        FermentationJarEntity jar = (FermentationJarEntity) entity(POS);
        jar.getInventory().setStackInSlot(7, new ItemStack(ModItems.SALTED_EGG_YOLK.get(), 62));
        screen.startButton.m_5691_();
        tick(1200);
        assertEquals(64, jar.getInventory().getStackInSlot(7).m_41613_());
        assertEquals(3, jar.getInventory().getStackInSlot(0).m_41613_());
        tick(1);
        assertEquals(0, state(POS).m_61143_(START_BUTTON));
        // Emptying the output (menu slot 43 is jar slot 7) lets it start again; menu data 0 counts
        // the ticks of progress.
        quickMove(43);
        screen.startButton.m_5691_();
        tick(10);
        assertEquals(10, menu().getData(0));
        // A foreign item in jar slot 6 (menu slot 42) leaves the inputs without a matching recipe,
        // so the next tick stops the jar and resets progress to 0.
        hold(Items.f_42399_, 1);
        quickMove(0);
        assertEquals(Items.f_42399_, jar.getInventory().getStackInSlot(6).m_41720_());
        assertFalse(drew(176, 0));
        tick(1);
        assertEquals(0, state(POS).m_61143_(START_BUTTON));
        assertEquals(0, menu().getData(0));
        quickMove(42);
        // With redstone control on, a rising signal above the jar starts it, so 5 ticks give
        // progress 5; the next rising edge, after a tick at 0, stops it again.
        screen.redstoneButton.m_5691_();
        assertEquals(1, state(POS).m_61143_(RED_STONE));
        assertEquals("Redstone control on", tooltip(screen.redstoneButton));
        level.setSignal(ABOVE, 15);
        tick(5);
        assertEquals(1, state(POS).m_61143_(START_BUTTON));
        assertEquals(5, menu().getData(0));
        level.setSignal(ABOVE, 0);
        tick(1);
        level.setSignal(ABOVE, 15);
        tick(1);
        assertEquals(0, state(POS).m_61143_(START_BUTTON));
        // Breaking the jar spills the 3 remaining inputs and drops the jar itself once.
        destroy(POS);
        assertEquals(3, drops().stream().filter(s -> s.m_150930_(Items.f_42521_)).mapToInt(ItemStack::m_41613_).sum());
        assertEquals(1, drops().stream().filter(s -> s.m_150930_(ModItems.FERMENTATION_JAR.get())).count());
    }

    /**
     * 16 inputs with a recipe yielding 5 each: 12 × 5 = 60 fits under the 64 limit while 13 × 5 =
     * 65 would not, so 12 are used and 4 remain after 200 ticks.
     */
    @Test
    void aRecipeYieldingSeveralFillsTheOutputOnlyToItsStackLimit() {
        FermentationJarScreen screen = open(16);
        try {
            // Replaces the whole recipe set with this single recipe, so the finally block must
            // reload the recipe files to keep later tests on the normal recipes.
            level.m_7465_().m_5787_(Map.of(new ResourceLocation(MOD, "fermenting/five_yolks"), JsonParser.parseString(
                    "{'type':'festival_delicacies:fermenting','ingredients':[{'item':'egg'}],'result':{'item':'festival_delicacies:salted_egg_yolk','count':5}}")));
            screen.startButton.m_5691_();
            tick(200);
            FermentationJarEntity jar = (FermentationJarEntity) entity(POS);
            assertEquals(60, jar.getInventory().getStackInSlot(7).m_41613_());
            assertEquals(4, jar.getInventory().getStackInSlot(0).m_41613_());
        } finally {
            level.m_7465_().m_5787_(ResourceManager.listJson("recipes"));
        }
    }

    /**
     * Builds JSON with 0 and then 7 ingredient entries and expects both to be refused; then writes
     * the loaded salted yolk recipe to a buffer and reads it back, checking cook time, experience,
     * result, empty container and the single ingredient.
     */
    @Test
    void theReaderRefusesNoOrTooManyIngredientsAndTheNetworkFormKeepsTheRecipe() {
        start();
        FermentingRecipe.Serializer serializer = FermentingRecipe.Serializer.INSTANCE;
        ResourceLocation id = new ResourceLocation(MOD, "fermenting/salted_egg_yolk");
        for (int n : new int[] {0, 7}) {
            String json = "{\"ingredients\":[" + String.join(",", Collections.nCopies(n, "{\"item\":\"egg\"}")) + "],\"result\":{\"item\":\"egg\"}}";
            assertThrows(JsonParseException.class, () -> serializer.m_6729_(id, JsonParser.parseString(json).getAsJsonObject()));
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        serializer.m_6178_(buf, (FermentingRecipe) level.m_7465_().m_44043_(id).orElseThrow());
        FermentingRecipe copy = serializer.m_8005_(id, buf);
        assertTrue(copy.getCookTime() == 1200 && copy.getExperience() == 0.5F);
        assertTrue(copy.m_8043_(null).m_150930_(ModItems.SALTED_EGG_YOLK.get()) && copy.getContainer().m_41619_());
        assertEquals(1, copy.m_7527_().size());
        assertTrue(copy.m_7527_().get(0).test(new ItemStack(Items.f_42521_)));
    }
}
