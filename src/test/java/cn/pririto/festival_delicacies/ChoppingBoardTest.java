/*
 * Drives a chopping block through the example.Game harness. The tests place the block, insert a
 * kitchen knife, chop held items into drops, take the knife back, break the block, and then read a
 * chopping recipe from JSON and carry it through a network buffer. Every test calls Game.start()
 * before it uses the shared POS, because placeWithKnife always builds at that one position. The
 * comparator helper reads from the block state at POS. The items helper maps the harness's drops
 * to their item types in drop order, which is the order the list assertions compare against.
 */
package cn.pririto.festival_delicacies;

import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.blocks.ChoppingBlock;
import cn.pririto.festival_delicacies.blocks.entities.ChoppingBlockEntity;
import cn.pririto.festival_delicacies.recipe.ChoppingRecipe;
import cn.pririto.festival_delicacies.registry.ModItems;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import example.Game;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ChoppingBoardTest {
    static final BlockPos POS = new BlockPos(10, 64, 5);

    static int comparator() { return Game.state(POS).m_60674_(Game.level, POS); }

    static List<Item> items() { return Game.drops().stream().map(ItemStack::m_41720_).toList(); }

    /**
     * Places the block, checks that sugar is refused with PASS, then holds a knife set to the
     * given damage and expects SUCCESS when it goes in. The knife stack is returned so callers can
     * inspect it after the hand is emptied.
     */
    static ItemStack placeWithKnife(int damage) {
        Game.hold(ModItems.CHOPPING_BLOCK.get(), 1);
        Game.place(POS);
        Game.hold(Items.SUGAR, 1);
        assertEquals(InteractionResult.PASS, Game.use(POS));
        ItemStack knife = Game.hold(ModItems.KITCHEN_KNIFE.get(), 1);
        knife.m_41721_(damage);
        assertEquals(InteractionResult.SUCCESS, Game.use(POS));
        return knife;
    }

    @Test
    void aPlayerChopsOnTheBoardAndTakesTheKnifeBack() {
        Game.start();
        // The 90 set here fixes the direction that the FACING assertion below compares with.
        Game.player.m_146922_(90);
        placeWithKnife(0);
        assertEquals(Game.player.m_6350_().m_122424_(), Game.state(POS).m_61143_(ChoppingBlock.FACING));
        assertTrue(Game.held().m_41619_());
        assertTrue(Game.state(POS).m_61143_(ChoppingBlock.WITH_KNIFE));
        assertEquals(15, comparator());

        Game.hold(ModItems.CHINESE_CABBAGE.get(), 3);
        // Clearing the recorded updates first lets the next assertion prove that this chop itself
        // sent an update for POS.
        Game.level.blockUpdatesSent.clear();
        assertEquals(InteractionResult.SUCCESS, Game.use(POS));
        assertTrue(Game.state(POS).m_61143_(ChoppingBlock.WITH_KNIFE) && Game.level.blockUpdatesSent.contains(POS));
        // A fresh entity is fed the live entity's data, so the knife value of 1 checked next (one
        // chop from a knife placed at 0) must survive that round trip.
        ChoppingBlockEntity saved = new ChoppingBlockEntity(POS, Game.state(POS));
        saved.m_142466_(Game.entity(POS).m_187482_());
        assertEquals(1, saved.getItemStack().m_41773_());
        assertEquals(2, Game.held().m_41613_());
        assertEquals(2, Game.drops().get(0).m_41613_());
        // 64.3 is the block's y of 64 plus 0.3.
        assertEquals(64.3, Game.level.entities.get(0).m_20186_(), 1e-4);
        Game.hold(ModItems.APRICOT.get(), 1);
        Game.use(POS);
        // One apricot yields both pulp and kernel, so a recipe can have several results; these
        // come after the cabbage leaf in drop order.
        assertEquals(List.of(ModItems.CHINESE_CABBAGE_LEAF.get(), ModItems.APRICOT_PULP.get(), ModItems.APRICOT_KERNEL.get()), items());

        Game.hold(Items.SUGAR, 4);
        // Sugar has no chopping recipe, so the use returns CONSUME, all four stay in hand and the
        // player gets the refusal message.
        assertEquals(InteractionResult.CONSUME, Game.use(POS));
        assertEquals(4, Game.held().m_41613_());
        assertEquals("This can't be chopped", Game.player.messages.get(0).getString());

        Game.hold(ItemStack.f_41583_);
        // Sneaking with an empty hand sets KNIFE_INSERTED while the comparator still reads 15. A
        // plain use afterwards returns the knife at value 2, after the cabbage and apricot chops
        // from a start of 0.
        Game.sneak(true);
        Game.use(POS);
        assertTrue(Game.state(POS).m_61143_(ChoppingBlock.KNIFE_INSERTED));
        assertEquals(15, comparator());
        Game.sneak(false);
        Game.level.blockUpdatesSent.clear();
        assertEquals(InteractionResult.SUCCESS, Game.use(POS));
        assertTrue(Game.level.blockUpdatesSent.contains(POS));
        assertEquals(ModItems.KITCHEN_KNIFE.get(), Game.held().m_41720_());
        assertEquals(2, Game.held().m_41773_());
        assertFalse(Game.state(POS).m_61143_(ChoppingBlock.WITH_KNIFE));
        assertEquals(0, comparator());
    }

    @Test
    void creativeKeepsEverythingAWornKnifeBreaksAndBreakingDropsTheKnife() {
        Game.start();
        // With this ability flag set, the bamboo chop below leaves the held stack at 1 and the
        // knife value at 0.
        Game.player.m_150110_().f_35937_ = true;
        ItemStack knife = placeWithKnife(0);
        assertEquals(1, knife.m_41613_());
        Game.hold(Items.BAMBOO, 1);
        Game.use(POS);
        assertEquals(1, Game.held().m_41613_());
        Game.destroy(POS);
        // Breaking drops, in this order, the chopped leaves, the block itself and the stored
        // knife.
        assertEquals(List.of(ModItems.BAMBOO_LEAVES.get(), ModItems.CHOPPING_BLOCK.get(), ModItems.KITCHEN_KNIFE.get()), items());
        assertEquals(0, Game.drops().get(2).m_41773_());

        Game.start();
        // A knife one short of its max damage breaks on its first chop. The slice still drops,
        // WITH_KNIFE turns false and the comparator falls from 15 to 0, so a later empty-hand use
        // has no knife to take and returns PASS.
        placeWithKnife(ModItems.KITCHEN_KNIFE.get().getMaxDamage() - 1);
        assertEquals(15, comparator());
        Game.hold(ModItems.EGGPLANT.get(), 1);
        Game.use(POS);
        assertEquals(ModItems.EGGPLANT_SLICE.get(), Game.drops().get(0).m_41720_());
        assertEquals(0, comparator());
        assertFalse(Game.state(POS).m_61143_(ChoppingBlock.WITH_KNIFE));
        Game.hold(ItemStack.f_41583_);
        assertEquals(InteractionResult.PASS, Game.use(POS));
    }

    @Test
    void theRecipeReaderChecksItsInputAndTheNetworkFormCarriesTheRecipe() {
        Game.start();
        ResourceLocation id = new ResourceLocation(Game.MOD, "test");
        ChoppingRecipe.Serializer serializer = (ChoppingRecipe.Serializer) BuiltInRegistries.RECIPE_SERIALIZER.get(new ResourceLocation(Game.MOD, "chopping"));
        String in = "{'item':'minecraft:bamboo'}", out = "{'item':'minecraft:sugar'}";
        // Three inputs must each throw: an ingredient with count 0, an empty results array, and
        // four results. The results string doubles as the failure message, and the two results
        // accepted below show that the limit on results lies between two and four.
        for (String[] bad : List.of(new String[] {"{'item':'minecraft:bamboo','count':0}", out}, new String[] {in, ""},
                new String[] {in, String.join(",", out, out, out, out)})) {
            assertThrows(JsonParseException.class, () -> serializer.m_6729_(id, json(bad[0], bad[1])), bad[1]);
        }
        ChoppingRecipe recipe = serializer.m_6729_(id, json(in, out + ",{'item':'festival_delicacies:apricot_pulp','count':2}"));
        // The buffer write and read stand in for sending to clients. The copy must keep the bamboo
        // input and both results, and the second result keeps its count of 2.
        FriendlyByteBuf buf = new FriendlyByteBuf();
        serializer.m_6178_(buf, recipe);
        ChoppingRecipe copy = serializer.m_8005_(id, buf);
        assertEquals(Items.BAMBOO, copy.getInput().m_41720_());
        assertEquals(2, copy.getResultsList().size());
        assertTrue(ItemStack.m_41728_(recipe.getResultsList().get(1), copy.getResultsList().get(1)));
    }

    /**
     * Single-quoted keys are accepted because JsonParser.parseString reads leniently. The results
     * text is pasted raw between the brackets, so an empty string yields an empty array.
     */
    static JsonObject json(String ingredient, String results) {
        return JsonParser.parseString("{'type':'festival_delicacies:chopping','ingredient':" + ingredient + ",'results':[" + results + "]}").getAsJsonObject();
    }
}
