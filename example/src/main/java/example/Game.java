// The host's part: starts the stand-in with the mod loaded and offers a player's actions as plain calls.
package example;

import cn.pririto.festival_delicacies.registry.ModCreativeModeTabs;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;

/**
 * Every helper acts on the single world and player held in static fields, so start must run before
 * any other call here. A second start replaces both.
 */
public final class Game {
    public static final String MOD = "festival_delicacies";
    public static ServerLevel level;
    public static ServerPlayer player;

    private Game() {}

    /** Starts the host once (with every mod found), then gives a fresh world with one player. */
    public static void start() {
        ModLoader.start();
        // Each start builds a new ServerLevel from 0L and a new player in it, so blocks, entities
        // and drops from an earlier start are no longer reachable here.
        level = new ServerLevel(0L);
        player = new ServerPlayer(level, "player");
        player.m_6034_(0.5, 64, -3.5);
        // Puts the same player into Minecraft.m_91087_().f_91074_, so code that reads that field
        // works with the player these helpers equip and move.
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().m_91152_(null);
    }

    /**
     * Builds a fresh stack of count items and passes it to hold, which returns that same object so
     * the caller can watch it change.
     */
    public static ItemStack hold(ItemLike item, int count) { return hold(new ItemStack(item, count)); }

    public static ItemStack hold(ItemStack stack) {
        // The stack already in the main hand is replaced, not merged.
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    public static ItemStack held() { return player.m_21120_(InteractionHand.MAIN_HAND); }

    /** Right-clicks the top face of the block at pos with the main hand: the block first, then the held item. */
    public static InteractionResult use(BlockPos pos) { return useOn(pos, Direction.UP); }

    public static InteractionResult useOn(BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        ItemStack stack = held();
        // The block is asked first unless m_6144_ is true while the held stack's m_41619_ is
        // false; in that case only the item is tried.
        if (!player.m_6144_() || stack.m_41619_()) {
            InteractionResult result = level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, hit);
            // A block result whose m_19077_ is false falls through to the item step, so a block
            // that ignores the click still lets the held item act.
            if (result.m_19077_()) return result;
        }
        // A held stack whose m_41619_ is true gives PASS. Otherwise the item's m_6225_ gets a
        // UseOnContext built from the same hit and face.
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    /** Places the held block item at pos (an empty or replaceable position), as a click on it does. */
    public static InteractionResult place(BlockPos pos) { return useOn(pos, Direction.UP); }

    /**
     * Replaces the held stack with one Items.f_42499_ and then clicks the top face of pos. The
     * stack held before is not kept.
     */
    public static InteractionResult boneMeal(BlockPos pos) {
        hold(Items.f_42499_, 1);
        return use(pos);
    }

    /** Uses the held item in the air (right-click without a block). */
    public static ItemStack useItem() {
        // The holder from m_7203_ is unwrapped with m_19095_ and that stack goes back into the
        // main hand, so an item that becomes another on use stays held as the new one.
        ItemStack result = held().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19095_();
        return hold(result);
    }

    /** Eats or drinks the held item to the end. */
    public static ItemStack eat() { return hold(held().m_41671_(level, player)); }

    public static void sneak(boolean sneaking) { player.m_20260_(sneaking); }

    /**
     * Each round ticks the level once and then, if a menu is open, calls broadcastChanges on it. A
     * times of 0 or less does nothing.
     */
    public static void tick(int times) {
        for (int i = 0; i < times; i++) {
            level.tick();
            if (player.f_36096_ != null) player.f_36096_.broadcastChanges();
        }
    }

    /** Breaks the block at pos as a player does: level.destroyBlock with drops (onRemove spills what it holds). */
    public static boolean destroy(BlockPos pos) { return level.m_46961_(pos, true); }

    public static void randomTick(BlockPos pos) { level.randomTick(pos); }

    /**
     * Returns f_36096_ as it stands; click and quickMove call it directly, so they need an open
     * menu.
     */
    public static AbstractContainerMenu menu() { return player.f_36096_; }

    /**
     * Button 0 with PICKUP on the given slot index of whatever menu is open.
     */
    public static void click(int slot) { menu().clicked(slot, 0, ClickType.PICKUP, player); }

    public static void quickMove(int slot) { menu().clicked(slot, 0, ClickType.QUICK_MOVE, player); }

    public static Screen screen() { return Minecraft.m_91087_().f_91080_; }

    /**
     * Draws the current screen with 0, 0, 0 into a new GuiGraphics and returns it for inspection;
     * screen() must not be null.
     */
    public static GuiGraphics render() {
        GuiGraphics graphics = new GuiGraphics();
        screen().m_88315_(graphics, 0, 0, 0);
        return graphics;
    }

    public static BlockState state(BlockPos pos) { return level.m_8055_(pos); }

    public static BlockEntity entity(BlockPos pos) { return level.m_7702_(pos); }

    /**
     * Reads every ItemEntity in level.entities without removing it, so a later call lists the same
     * drops again. Stream.toList gives an unmodifiable list.
     */
    public static List<ItemStack> drops() {
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    /**
     * Counts entries whose key has the m_135827_ part equal to MOD; the registry is only read.
     */
    static long count(Registry<?> registry) {
        return registry.entries().stream().filter(e -> e.getKey().m_135827_().equals(MOD)).count();
    }

    public static void main(String[] args) {
        start();
        System.out.println("mods: " + ModList.get().getModIds());
        System.out.println("blocks: " + count(BuiltInRegistries.BLOCK) + ", items: " + count(BuiltInRegistries.ITEM)
                + ", block entity types: " + count(BuiltInRegistries.BLOCK_ENTITY_TYPE) + ", menu types: " + count(BuiltInRegistries.MENU)
                + ", recipe serializers: " + count(BuiltInRegistries.RECIPE_SERIALIZER));
        // buildContents runs before getDisplayItems is read, so the printed size and dumpling
        // names come from freshly built contents.
        CreativeModeTab tab = ModCreativeModeTabs.FESTIVAL_DELICACIES_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        System.out.println("creative tab '" + tab.getDisplayName().getString() + "': " + tab.getDisplayItems().size() + " entries");
        tab.getDisplayItems().stream().filter(s -> s.m_41720_() instanceof cn.pririto.festival_delicacies.items.DumplingItem)
                .forEach(s -> System.out.println("  " + s.m_41786_().getString()));
        // Counts ComposterBlock.f_51914_ keys whose item id, taken through m_5456_, has the MOD
        // namespace.
        System.out.println("compostables added: " + ComposterBlock.f_51914_.keySet().stream()
                .filter(i -> BuiltInRegistries.ITEM.getKey(i.m_5456_()).m_135827_().equals(MOD)).count());
    }
}
