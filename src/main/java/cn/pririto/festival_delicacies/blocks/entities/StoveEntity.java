/*
 * Runs a cooking block with eleven item slots: slots 0 to 8 hold ingredients, slot 9
 * (CONTAINER_INPUT) is a container slot, and slot 10 (RESULT_OUTPUT) receives results. On each
 * server tick, tick reads the block state. When COOKING_TYPE is 1 to 4 it matches a StoveRecipe.
 * When it is outside that range and slot 9 holds a DOUGH-tagged item, it builds a dumpling from
 * the ingredients instead, gated by LIT, free output space and the START_BUTTON toggle. In both
 * modes progress climbs one per qualifying tick until it reaches maxProgress, which the menu reads
 * through data. Crafts of matched recipes are counted per recipe id, and those counts later turn
 * into experience.
 */
package cn.pririto.festival_delicacies.blocks.entities;

import cn.pririto.festival_delicacies.blocks.StoveBlock;
import cn.pririto.festival_delicacies.blocks.entities.inventory.MenuBlockItemHandler;
import cn.pririto.festival_delicacies.blocks.screen.StoveMenu;
import cn.pririto.festival_delicacies.config.CommonConfigs;
import cn.pririto.festival_delicacies.items.DumplingItem;
import cn.pririto.festival_delicacies.recipe.StoveRecipe;
import cn.pririto.festival_delicacies.registry.ModBlockEntities;
import cn.pririto.festival_delicacies.registry.ModTags;
import cn.pririto.festival_delicacies.util.Utils;

import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SuspiciousStewItem;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StoveEntity extends SyncedBlockEntity implements MenuProvider, RecipeHolder {
    /**
     * Also the number of ingredient slots scanned for dumplings, since that loop runs while i <
     * CONTAINER_INPUT.
     */
    private static final int CONTAINER_INPUT = 9;
    /**
     * The crafting loops run while i < RESULT_OUTPUT, so they cover slots 0 to 9 and take one item
     * from slot 9 as well.
     */
    private static final int RESULT_OUTPUT = 10;
    public final ItemStackHandler inventory = createHandler();
    private final LazyOptional<IItemHandlerModifiable> playerInputHandler;
    private final LazyOptional<IItemHandlerModifiable> inputHandler;
    private final LazyOptional<IItemHandlerModifiable> outputHandler;
    /**
     * Maps each matched recipe id to the number of crafts since the map was last cleared; saved
     * under RecipesUsed.
     */
    private final Object2IntOpenHashMap<ResourceLocation> usedRecipeTracker;
    protected final ContainerData data;
    private int progress = 0;
    private int maxProgress;
    /**
     * Holds the value of level.m_276867_(pos) from the end of the previous tick, so
     * isStartButtonDown can detect a change from false to true.
     */
    private boolean hasLastSignal;

    /**
     * Every content change in any slot calls inventoryChanged.
     */
    private ItemStackHandler createHandler() {
        return new ItemStackHandler(11) {
            @Override
            protected void onContentsChanged(int slot) {
                inventoryChanged();
            }
        };
    }

    public StoveEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.STOVE.get(), pos, state);
        // All three views wrap the same inventory and differ only in the direction given: null for
        // unsided access, UP and DOWN.
        playerInputHandler = LazyOptional.of(() -> new MenuBlockItemHandler(inventory, null, CONTAINER_INPUT, RESULT_OUTPUT));
        inputHandler = LazyOptional.of(() -> new MenuBlockItemHandler(inventory, Direction.UP, CONTAINER_INPUT, RESULT_OUTPUT));
        outputHandler = LazyOptional.of(() -> new MenuBlockItemHandler(inventory, Direction.DOWN, CONTAINER_INPUT, RESULT_OUTPUT));
        this.usedRecipeTracker = new Object2IntOpenHashMap<>();
        // Index 0 maps to progress and index 1 to maxProgress; other indexes read as 0 and ignore
        // writes, and the reported size is 2.
        this.data = new ContainerData() {
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> StoveEntity.this.progress;
                    case 1 -> StoveEntity.this.maxProgress;
                    default -> 0;
                };
            }

            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0 -> StoveEntity.this.progress = pValue;
                    case 1 -> StoveEntity.this.maxProgress = pValue;
                }
            }

            public int m_6499_() {
                return 2;
            }
        };
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // An unsided request gets playerInputHandler, UP gets inputHandler, and every other side,
        // horizontals included, gets outputHandler; other capabilities fall through to super.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            if (side == null) {
                return playerInputHandler.cast();
            } else if (side.equals(Direction.UP)) {
                return inputHandler.cast();
            } else {
                return outputHandler.cast();
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.festival_delicacies.stove");
    }

    /**
     * Invalidating the three LazyOptionals stops holders from using the wrapped handlers once
     * capabilities are dropped.
     */
    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        playerInputHandler.invalidate();
        inputHandler.invalidate();
        outputHandler.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128365_("Inventory", inventory.serializeNBT());
        nbt.m_128405_("Progress", progress);
        nbt.m_128405_("MaxProgress", maxProgress);
        CompoundTag compoundRecipes = new CompoundTag();
        // Each recipe id is written as a string key whose int value is its craft count.
        usedRecipeTracker.forEach((recipeId, craftedAmount) -> compoundRecipes.m_128405_(recipeId.toString(), craftedAmount));
        nbt.m_128365_("RecipesUsed", compoundRecipes);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        // Reads the same keys that m_183515_ writes.
        inventory.deserializeNBT(nbt.m_128469_("Inventory"));
        progress = nbt.m_128451_("Progress");
        maxProgress = nbt.m_128451_("MaxProgress");
        CompoundTag compoundRecipes = nbt.m_128469_("RecipesUsed");
        // Entries are put without clearing the map first, so a loaded key overwrites its count
        // while ids absent from the tag keep their current value.
        for (String key : compoundRecipes.m_128431_()) {
            usedRecipeTracker.put(new ResourceLocation(key), compoundRecipes.m_128451_(key));
        }
        super.m_142466_(nbt);
    }

    /**
     * Builds a container sized to the handler and passes each slot's stack to m_19173_ in slot
     * order 0 to 10.
     */
    public SimpleContainer getInventoryContainer() {
        SimpleContainer container = new SimpleContainer(inventory.getSlots());
        for (int i = 0; i < inventory.getSlots(); i++) {
            container.m_19173_(inventory.getStackInSlot(i));
        }
        return container;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, StoveEntity entity) {
        // Nothing runs when f_46443_ is set.
        if (level.f_46443_) {
            return;
        }
        int cookingType = state.m_61143_(StoveBlock.COOKING_TYPE);
        int start = state.m_61143_(StoveBlock.START_BUTTON);
        int redstone = state.m_61143_(StoveBlock.RED_STONE);
        if (cookingType >= 1 && cookingType <= 4) {
            // In recipe mode START_BUTTON is forced back to 0, so the button only gates dumplings.
            if (start == 1) {
                level.m_46597_(pos, state.m_61124_(StoveBlock.START_BUTTON, 0));
            }
            Optional<StoveRecipe> recipe = level.m_7465_().m_44015_(StoveRecipe.Type.INSTANCE, getOrderedInventoryContainer(entity), level);
            // maxProgress is refreshed every qualifying tick. With a cook time of 200, the craft
            // happens on the 200th consecutive qualifying tick.
            if (recipe.isPresent() && canCook(level, cookingType, entity, state, recipe.get())) {
                entity.progress++;
                entity.maxProgress = recipe.get().getCookTime();
                m_155232_(level, pos, state);
                if (entity.progress >= recipe.get().getCookTime()) {
                    craftItem(level, entity, recipe.get());
                }
            } else {
                // Any failed check returns progress to 0, so interrupted cooking starts over.
                entity.resetProgress();
                m_155232_(level, pos, state);
            }
        } else if (entity.inventory.getStackInSlot(CONTAINER_INPUT).m_204117_(ModTags.DOUGH)) {
            ArrayList<ItemStack> list = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < CONTAINER_INPUT; i++) {
                ItemStack stack = entity.inventory.getStackInSlot(i).m_41777_();
                // A forbidden ingredient ends the whole tick here, before hasLastSignal is updated
                // and without touching progress.
                if ((!CommonConfigs.NESTING_DUMPLING.get() && stack.m_204117_(ModTags.DUMPLING)) || Utils.checkItemAndTag(ModTags.BANNED_DUMPLING_INGREDIENTS_CRAFTING, CommonConfigs.BANNED_DUMPLING_INGREDIENTS_CRAFTING, CommonConfigs.BANNED_INGREDIENT_TAGS_CRAFTING, stack)) {
                    return;
                }
                stack.m_41764_(1);
                if (!stack.m_41619_()) {
                    // count tallies every slot that passes the m_41619_ check, but the stack is
                    // listed only if it passes the acceptance test below. A rejected ingredient is
                    // therefore counted without being listed.
                    count++;
                    if (!(stack.m_41720_().m_41472_() || stack.m_150930_(Items.f_42589_) || (CommonConfigs.ALLOW_INEDIBLE_INGREDIENTS.get() && Utils.checkItemAndTag(ModTags.ALLOWED_INEDIBLE_CRAFTING, CommonConfigs.ALLOWED_INEDIBLE_CRAFTING, CommonConfigs.ALLOWED_INEDIBLE_CRAFTING_TAGS, stack)))) {
                        continue;
                    }
                    list.add(stack);
                }
            }
            // The dumpling is built from the current block state's COOKING_TYPE and the listed
            // stacks, each after m_41764_(1).
            ItemStack result = DumplingItem.of(entity.m_58900_().m_61143_(StoveBlock.COOKING_TYPE), list);
            // list.size() == count requires every counted ingredient to be accepted. For example,
            // three filled slots with one rejected give count 3 and list size 2, so nothing cooks
            // and progress resets.
            if (!list.isEmpty() && list.size() == count && canCookDumpling(level, pos, entity, state, result, redstone)) {
                entity.progress++;
                // Dumpling cook time comes from config rather than from a recipe.
                entity.maxProgress = CommonConfigs.DUMPLING_COOKING_TIME.get();
                m_155232_(level, pos, state);
                if (entity.progress >= entity.maxProgress) {
                    craftDumpling(level, entity, result);
                }
            } else {
                entity.resetProgress();
                entity.resetStartButton(level, pos);
                m_155232_(level, pos, state);
            }
        } else {
            entity.resetProgress();
            entity.resetStartButton(level, pos);
            m_155232_(level, pos, state);
        }
        // Stored for the next tick's edge check, on every path that reaches this line.
        entity.hasLastSignal = level.m_276867_(pos);
    }

    private static boolean canCook(Level level, int cookingType, StoveEntity entity, BlockState state, StoveRecipe recipe) {
        boolean isSameType = cookingType == recipe.getCookingType();
        // The recipe's cooking type must equal the block's, the block must be LIT, and the result
        // must fit in slot 10.
        return isSameType && isLit(state) && canOutput(level, entity, recipe);
    }

    private static boolean canCookDumpling(Level level, BlockPos pos, StoveEntity entity, BlockState state, ItemStack result, int redstone) {
        // Because && short-circuits, isStartButtonDown, which can change the block state, runs
        // only when the block is LIT and the result fits.
        return isLit(state) && canOutputDumpling(entity, result) && isStartButtonDown(level, pos, state, entity, redstone);
    }

    private static boolean canOutput(Level level, StoveEntity entity, StoveRecipe recipe) {
        RegistryAccess registryAccess = level.m_9598_();
        ItemStack resultSlot = entity.inventory.getStackInSlot(RESULT_OUTPUT);
        ItemStack recipeResult = recipe.m_8043_(registryAccess);
        // The result fits when slot 10 is the same reference as ItemStack.f_41583_, or when it
        // holds the same item with room for the yield. For example, with a limit of 64, 60 held
        // and a yield of 4, 64 - 60 >= 4 passes; a yield of 5 fails.
        return resultSlot == ItemStack.f_41583_ || resultSlot.m_41720_() == recipeResult.m_41720_() && recipeResult.m_41741_() - resultSlot.m_41613_() >= recipeResult.m_41613_();
    }

    private static boolean canOutputDumpling(StoveEntity entity, ItemStack result) {
        ItemStack resultSlot = entity.inventory.getStackInSlot(RESULT_OUTPUT);
        // Same rule as canOutput, but it compares the whole stacks with ItemStack.m_150942_ rather
        // than only the item.
        return resultSlot == ItemStack.f_41583_ || ItemStack.m_150942_(resultSlot, result) && result.m_41741_() - resultSlot.m_41613_() >= result.m_41613_();
    }

    private static boolean isLit(BlockState state) {
        return state.m_61143_(StoveBlock.LIT);
    }

    /**
     * Acts as a toggle. When redstone is 1 and the stored value goes from false to true, state 0
     * becomes 1 and returns true, while state 1 becomes 0 and returns false. Without that change
     * the current value is kept, so 1 returns true and 0 returns false. A held input therefore
     * toggles only once.
     */
    private static boolean isStartButtonDown(Level level, BlockPos pos, BlockState state, StoveEntity entity, int redstone) {
        boolean buttonDown;
        switch (state.m_61143_(StoveBlock.START_BUTTON)) {
            case 0 -> {
                if (redstone == 1 && !entity.hasLastSignal && level.m_276867_(pos)) {
                    level.m_46597_(pos, state.m_61124_(StoveBlock.START_BUTTON, 1));
                    buttonDown = true;
                } else {
                    buttonDown = false;
                }
            }
            case 1 -> {
                if (redstone == 1 && !entity.hasLastSignal && level.m_276867_(pos)) {
                    level.m_46597_(pos, state.m_61124_(StoveBlock.START_BUTTON, 0));
                    buttonDown = false;
                } else {
                    buttonDown = true;
                }
            }
            // START_BUTTON values other than 0 and 1 throw.
            default -> throw new IllegalStateException("Unexpected value: " + state.m_61143_(StoveBlock.START_BUTTON));
        }
        return buttonDown;
    }

    private void resetProgress() {
        progress = 0;
        // Also calls inventoryChanged, so a reset goes through the same path as a slot change.
        inventoryChanged();
    }

    private void resetStartButton(Level level, BlockPos pos) {
        // Writes START_BUTTON 0 on every call, even when it is already 0.
        level.m_46597_(pos, this.m_58900_().m_61124_(StoveBlock.START_BUTTON, 0));
    }

    /**
     * Each non-empty stack is placed at its own index, output slot included, so recipe matching
     * sees slot positions as they are in the handler.
     */
    private static SimpleContainer getOrderedInventoryContainer(StoveEntity entity) {
        SimpleContainer container = new SimpleContainer(entity.inventory.getSlots());
        for (int i = 0; i < RESULT_OUTPUT + 1; i++) {
            ItemStack stack = entity.inventory.getStackInSlot(i);
            if (!stack.m_41619_()) {
                container.m_6836_(i, stack);
            }
        }
        return container;
    }

    private static void craftItem(Level level, StoveEntity entity, StoveRecipe recipe) {
        // Each craft takes one item from every occupied slot 0 to 9, dropping any crafting
        // remainder first.
        for (int i = 0; i < RESULT_OUTPUT; i++) {
            if (entity.inventory.getStackInSlot(i) != ItemStack.f_41583_) {
                if (entity.inventory.getStackInSlot(i).hasCraftingRemainingItem()) {
                    spawnItem(entity, level, entity.inventory.getStackInSlot(i).getCraftingRemainingItem());
                }
                entity.inventory.extractItem(i, 1, false);
            }
        }
        // The result is a copy of the recipe's stack, data included, at the new count. Old count
        // plus yield stays within the limit because canOutput already checked it.
        entity.inventory.setStackInSlot(RESULT_OUTPUT, recipe.m_8043_(level.m_9598_()).m_255036_(entity.inventory.getStackInSlot(RESULT_OUTPUT).m_41613_() + recipe.m_8043_(level.m_9598_()).m_41613_()));
        // Counts this recipe for experience; dumplings never reach this call.
        entity.m_6029_(recipe);
        entity.resetProgress();
    }

    private static void craftDumpling(Level level, StoveEntity entity, ItemStack result) {
        for (int i = 0; i < RESULT_OUTPUT; i++) {
            if (entity.inventory.getStackInSlot(i) != ItemStack.f_41583_) {
                // Only one leftover is dropped per slot. A crafting remainder wins over the
                // f_42589_ check, and that check wins over the stew and bowl-food check.
                if (entity.inventory.getStackInSlot(i).hasCraftingRemainingItem()) {
                    spawnItem(entity, level, entity.inventory.getStackInSlot(i).getCraftingRemainingItem());
                } else if (entity.inventory.getStackInSlot(i).m_150930_(Items.f_42589_)) {
                    spawnItem(entity, level, new ItemStack(Items.f_42590_, 1));
                } else if (entity.inventory.getStackInSlot(i).m_41720_() instanceof SuspiciousStewItem || entity.inventory.getStackInSlot(i).m_41720_() instanceof BowlFoodItem) {
                    spawnItem(entity, level, new ItemStack(Items.f_42399_, 1));
                }
                entity.inventory.extractItem(i, 1, false);
            }
        }
        ItemStack resultSlot = entity.inventory.getStackInSlot(RESULT_OUTPUT);
        // When slot 10 is the same reference as ItemStack.f_41583_, the result is stored as is.
        // Otherwise a copy gets the summed count, for example 3 held plus 1 gives 4, which
        // canOutputDumpling already kept within the limit.
        if (resultSlot == ItemStack.f_41583_) {
            entity.inventory.setStackInSlot(RESULT_OUTPUT, result);
        } else {
            ItemStack stack = result.m_41777_();
            stack.m_41764_(resultSlot.m_41613_() + result.m_41613_());
            entity.inventory.setStackInSlot(RESULT_OUTPUT, stack);
        }
        entity.resetProgress();
    }

    private static void spawnItem(StoveEntity entity, Level level, ItemStack itemStack) {
        // Drops leave from the block centre, offset 0.25 along FACING after m_122428_, one block
        // up, with 0.06 horizontal and 0.2 upward speed. For a direction whose x step is 1, x is
        // pos.x + 0.75.
        Direction direction = entity.m_58900_().m_61143_(StoveBlock.FACING).m_122428_();
        double x = entity.f_58858_.m_123341_() + 0.5F + direction.m_122429_() * 0.25F;
        double y = entity.f_58858_.m_123342_() + 1F;
        double z = entity.f_58858_.m_123343_() + 0.5F + direction.m_122431_() * 0.25F;
        Utils.dropItem(level, itemStack, x, y, z, direction.m_122429_() * 0.06F, 0.2F, direction.m_122431_() * 0.06F);
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The menu receives this entity and the shared data, so it can show progress and
        // maxProgress.
        return new StoveMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    @Override
    public void m_6029_(@Nullable Recipe<?> pRecipe) {
        // A null recipe is ignored; otherwise its id's count rises by 1.
        if (pRecipe != null) {
            ResourceLocation recipeID = pRecipe.m_6423_();
            this.usedRecipeTracker.addTo(recipeID, 1);
        }
    }

    @Nullable
    @Override
    public Recipe<?> m_7928_() {
        // Always returns null.
        return null;
    }

    @Override
    public void m_58395_(Player pPlayer, List<ItemStack> pItems) {
        // Uses the player's level and position for the experience, then clears the tracker so the
        // same crafts are not paid again.
        List<Recipe<?>> usedRecipes = this.getUsedRecipesAndPopExperience(pPlayer.m_9236_(), pPlayer.m_20182_());
        pPlayer.m_7281_(usedRecipes);
        this.usedRecipeTracker.clear();
    }

    public List<Recipe<?>> getUsedRecipesAndPopExperience(Level level, Vec3 pos) {
        List<Recipe<?>> list = Lists.newArrayList();

        for (Object2IntMap.Entry<ResourceLocation> recipeResultLocationEntry : this.usedRecipeTracker.object2IntEntrySet()) {
            // Ids the recipe manager cannot find are skipped. Found recipes are cast to
            // StoveRecipe and the level to ServerLevel, so both casts must hold. The experience
            // comes from the craft count and the recipe's experience value.
            level.m_7465_().m_44043_(recipeResultLocationEntry.getKey()).ifPresent((recipe) -> {
                list.add(recipe);
                Utils.splitAndSpawnExperience((ServerLevel) level, pos, recipeResultLocationEntry.getIntValue(), ((StoveRecipe) recipe).getExperience());
            });
        }

        return list;
    }
}
