/*
 * Exercises the drying rack. Items are hung by hand or inserted and extracted through the
 * item-handler sides; they dry on a timer and drop as results. The tests also cover the
 * twelve-item limit, comparator output, breaking, the renderer's item placement and the drying
 * recipe serializer. rack() resets the game, turns the player and places the rack at POS, then
 * returns its block entity for capability access. Times are counted with Game.tick: the numbers
 * below show that persimmon and porkchop each drop their result 601 ticks after they are hung.
 */
package cn.pririto.festival_delicacies;

import static org.junit.jupiter.api.Assertions.*;

import cn.pririto.festival_delicacies.blocks.entities.DryingRackEntity;
import cn.pririto.festival_delicacies.recipe.DryingRecipe;
import cn.pririto.festival_delicacies.registry.*;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import example.Game;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class DryingRackTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);

    // the player looks west, so the rack faces east
    static DryingRackEntity rack() {
        Game.start();
        Game.player.m_146922_(90);
        Game.hold(ModItems.DRYING_RACK.get(), 1);
        Game.place(POS);
        return (DryingRackEntity) Game.entity(POS);
    }

    /**
     * Fetches the rack's item handler for one side and throws if that side exposes none. The tests
     * insert from UP and extract from DOWN.
     */
    static IItemHandler side(DryingRackEntity rack, Direction d) {
        return rack.getCapability(ForgeCapabilities.ITEM_HANDLER, d).resolve().orElseThrow();
    }

    @Test
    void hungItemsDryOnTheirOwnAndDropAlongTheFacing() {
        DryingRackEntity rack = rack();
        // Wheat has no drying recipe, so a hand use returns PASS and nothing is hung.
        Game.hold(Items.WHEAT, 1);
        assertEquals(InteractionResult.PASS, Game.use(POS));
        ItemStack persimmon = Game.hold(ModItems.PERSIMMON.get(), 2);
        Game.use(POS);
        // Only one of the two held persimmons is hung per use.
        assertEquals(1, persimmon.m_41613_());
        // The persimmon has 600 ticks by the empty-drops check and 601 when it drops. The
        // porkchop, hung 300 ticks later, reaches 601 at the PRESERVED_MEAT check.
        Game.tick(300);
        Game.hold(Items.PORKCHOP, 1);
        Game.use(POS);
        Game.tick(300);
        assertTrue(Game.drops().isEmpty());
        Game.tick(1);
        ItemEntity dried = (ItemEntity) Game.level.entities.get(0);
        assertEquals(ModItems.DRIED_PERSIMMON.get(), dried.m_32055_().m_41720_());
        // The two vectors checked, (0.5, 65, 0.5) and (0, 0, -0.2f), fix how the dried item leaves
        // the rack.
        assertEquals(new Vec3(0.5, 65, 0.5), dried.m_20182_());
        assertEquals(new Vec3(0, 0, -0.2f), dried.m_20184_());
        Game.tick(300);
        assertEquals(ModItems.PRESERVED_MEAT.get(), Game.drops().get(1).m_41720_());
        // put in from above, an item with no recipe drops at once
        side(rack, Direction.UP).insertItem(0, new ItemStack(Items.WHEAT), false);
        Game.tick(1);
        assertEquals(Items.WHEAT, Game.drops().get(2).m_41720_());
        assertTrue(rack.isEmpty());
        // a half-dried item taken out from below: the next one in its slot starts from nothing
        side(rack, Direction.UP).insertItem(0, new ItemStack(ModItems.PERSIMMON.get()), false);
        Game.tick(300);
        side(rack, Direction.DOWN).extractItem(0, 1, false);
        side(rack, Direction.UP).insertItem(0, new ItemStack(ModItems.PERSIMMON.get()), false);
        // 300 + 301 = 601 would finish a persimmon counted from its first insert, yet the drop
        // count stays 3.
        Game.tick(301);
        assertEquals(3, Game.drops().size());
    }

    @Test
    void fullRackSneakingComparatorAndBreaking() {
        DryingRackEntity rack = rack();
        // With this ability flag set, twelve uses still leave the held porkchop at 1.
        Game.player.m_150110_().f_35937_ = true;
        ItemStack pork = Game.hold(Items.PORKCHOP, 1);
        // Twelve uses fill the rack, a thirteenth returns PASS, and a full rack reads 15 on the
        // comparator.
        for (int i = 0; i < 12; i++) assertEquals(InteractionResult.SUCCESS, Game.use(POS));
        assertEquals(InteractionResult.PASS, Game.use(POS));
        assertEquals(1, pork.m_41613_());
        assertEquals(15, comparator());
        // 599 ticks keeps every porkchop below the 601 it needs, so the twelve removed next are
        // still raw.
        Game.tick(599);
        Game.sneak(true);
        Game.hold(ItemStack.f_41583_);
        Game.level.blockUpdatesSent.clear();
        // A sneaking empty-hand use empties the whole rack in one go, sends a block update and
        // drops the comparator to 0.
        assertEquals(InteractionResult.SUCCESS, Game.use(POS));
        assertTrue(Game.level.blockUpdatesSent.contains(POS));
        assertEquals(12, Game.drops().size());
        assertEquals(0, comparator());
        Game.sneak(false);
        Game.hold(Items.PORKCHOP, 1);
        for (int i = 0; i < 3; i++) Game.use(POS);
        Game.tick(600);
        assertEquals(12, Game.drops().size()); // progress was reset
        Game.destroy(POS);
        // The three porkchops hung after emptying drop when the rack breaks, which gives 15 with
        // the earlier twelve, plus one rack item.
        assertEquals(15, Game.drops().stream().filter(s -> s.m_150930_(Items.PORKCHOP)).count());
        assertEquals(1, Game.drops().stream().filter(s -> s.m_150930_(ModItems.DRYING_RACK.get())).count());
    }

    static int comparator() { return Game.state(POS).m_60734_().m_6782_(Game.state(POS), Game.level, POS); }

    @Test
    void theRegisteredRendererDrawsEachItemAtItsPlaceUpToTheFirstGap() {
        DryingRackEntity rack = rack();
        Game.hold(ModItems.PERSIMMON.get(), 8);
        for (int i = 0; i < 8; i++) Game.use(POS);
        // The harness's ItemRenderer records each render, so the tests can check the count and
        // each pose translation.
        ItemRenderer items = new ItemRenderer();
        // Fetching the renderer registered for the rack's block-entity type also checks that
        // registration.
        BlockEntityRenderer renderer = BlockEntityRenderers
                .createEntityRenderers(new BlockEntityRendererProvider.Context(items)).get(ModBlockEntities.DRYING_RACK.get());
        renderer.m_6922_(rack, 0, new PoseStack(), null, 15, 0);
        assertEquals(8, items.renders.size());
        // east facing: drawn with the west offsets, upper tier for slots 0-5, lower from 6
        assertEquals(new Vector3f(0.3125f, 0.9f, 0.75f), items.renders.get(0).pose().getTranslation(new Vector3f()));
        assertEquals(new Vector3f(0.3125f, 0.4f, 0.50f), items.renders.get(7).pose().getTranslation(new Vector3f()));
        items.renders.clear();
        // Removing slot 2 leaves a gap, and only slots 0 and 1 are drawn, though five items remain
        // after it.
        side(rack, Direction.DOWN).extractItem(2, 1, false);
        renderer.m_6922_(rack, 0, new PoseStack(), null, 15, 0);
        assertEquals(2, items.renders.size());
    }

    @Test
    void theReaderRefusesMissingPartsAndTheNetworkFormCarriesTheRecipe() {
        Game.start();
        var serializer = DryingRecipe.Serializer.INSTANCE;
        ResourceLocation id = new ResourceLocation(Game.MOD, "drying/preserved_meat");
        // One JSON lacks the ingredient and the other lacks the result; each must throw.
        for (String json : new String[]{"{'result':{'item':'wheat'}}", "{'ingredient':{'item':'wheat'}}"})
            assertThrows(RuntimeException.class, () -> serializer.m_6729_(id, JsonParser.parseString(json).getAsJsonObject()));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        // The round trip uses the preserved_meat recipe fetched by id from the level's loaded
        // recipes, and the copy must still match a porkchop.
        serializer.m_6178_(buf, (DryingRecipe) Game.level.m_7465_().m_44043_(id).orElseThrow());
        DryingRecipe copy = serializer.m_8005_(id, buf);
        assertEquals(ModItems.PRESERVED_MEAT.get(), copy.m_8043_(Game.level.m_9598_()).m_41720_());
        assertTrue(copy.m_5818_(new SimpleContainer(new ItemStack(Items.PORKCHOP)), Game.level));
    }
}
