/*
 * Runs a fermentation jar's block entity with eight item slots: slots 0 to 6 feed the recipe and
 * slot 7 holds the result. On each server tick, while the start button counts as pressed, it
 * matches a FermentingRecipe against the inventory and advances progress up to the recipe's cook
 * time. It then crafts as many batches at once as the inputs and output room allow. Progress and
 * maxProgress reach the menu through a two-value data object. Crafts are counted per recipe id,
 * saved with the inventory, and later turned into recipe unlocks and experience for a player.
 */
package cn.pririto.festival_delicacies.blocks.entities;

import cn.pririto.festival_delicacies.blocks.FermentationJarBlock;
import cn.pririto.festival_delicacies.blocks.entities.inventory.MenuBlockItemHandler;
import cn.pririto.festival_delicacies.blocks.screen.FermentationJarMenu;
import cn.pririto.festival_delicacies.recipe.FermentingRecipe;
import cn.pririto.festival_delicacies.registry.ModBlockEntities;
import cn.pririto.festival_delicacies.util.Utils;

import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FermentationJarEntity extends SyncedBlockEntity implements MenuProvider, RecipeHolder {
    /**
     * Slot index passed to every handler wrapper. It is also below RESULT_OUTPUT, so craftItem
     * counts and consumes it like the other ingredient slots.
     */
    private static final int CONTAINER_INPUT = 6;
    /**
     * Result slot index. It is also the exclusive bound of the ingredient loops in craftItem, so
     * slots 0 to 6 are all consumed.
     */
    private static final int RESULT_OUTPUT = 7;
    /**
     * Both container-building methods iterate over exactly this many slots.
     */
    public static final int SLOTS = 8;
    /**
     * Built by createHandler, so any change to any slot calls inventoryChanged.
     */
    private final ItemStackHandler inventory = createHandler();
    /**
     * The three wrappers share one inventory and differ only in the side they are given.
     * getCapability chooses between them and invalidateCaps releases all of them.
     */
    private final LazyOptional<IItemHandler> playerItemHandler = LazyOptional.of(() -> new MenuBlockItemHandler(inventory, null, CONTAINER_INPUT, RESULT_OUTPUT));
    private final LazyOptional<IItemHandler> inputItemHandler = LazyOptional.of(() -> new MenuBlockItemHandler(inventory, Direction.UP, CONTAINER_INPUT, RESULT_OUTPUT));
    private final LazyOptional<IItemHandler> outputItemHandler = LazyOptional.of(() -> new MenuBlockItemHandler(inventory, Direction.DOWN, CONTAINER_INPUT, RESULT_OUTPUT));
    /**
     * Exposes progress at index 0 and maxProgress at index 1 to FermentationJarMenu.
     */
    protected final ContainerData data;
    /**
     * Counts qualifying ticks. It is zeroed whenever the button is up, no recipe matches, or a
     * craft finishes.
     */
    private int progress = 0;
    /**
     * Refreshed to the recipe's cook time on each working tick. resetProgress leaves it alone, so
     * it keeps the last cook time.
     */
    private int maxProgress;
    /**
     * Signal value read at the end of the previous tick. isStartButtonDown compares against it to
     * spot a rising edge.
     */
    private boolean hasLastSignal;
    /**
     * Maps recipe id to craft count, with one increment per crafted batch.
     */
    private final Object2IntOpenHashMap<ResourceLocation> usedRecipeTracker;

    public FermentationJarEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.FERMENTATION_JAR.get(), pPos, pBlockState);
        usedRecipeTracker = new Object2IntOpenHashMap<>();
        // Reads at any index other than 0 or 1 return 0, and writes there are ignored. The
        // reported count of 2 matches the two cases.
        this.data = new ContainerData() {
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> progress;
                    case 1 -> maxProgress;
                    default -> 0;
                };
            }

            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> progress = value;
                    case 1 -> maxProgress = value;
                }
            }

            public int m_6499_() {
                return 2;
            }
        };
    }

    /**
     * Overrides the change hook so every insert, extract or set made through the handler marks the
     * entity as changed, including extracts done by craftItem.
     */
    private ItemStackHandler createHandler() {
        return new ItemStackHandler(SLOTS) {
            @Override
            protected void onContentsChanged(int slot) {
                inventoryChanged();
            }
        };
    }

    @Override
    public void m_142466_(@NotNull CompoundTag nbt) {
        inventory.deserializeNBT(nbt.m_128469_("Inventory"));
        progress = nbt.m_128451_("Progress");
        maxProgress = nbt.m_128451_("MaxProgress");
        // Entries loaded from the tag are put into the tracker, overwriting counts for the same
        // ids without removing other ids.
        CompoundTag compoundRecipes = nbt.m_128469_("RecipesUsed");
        for (String key : compoundRecipes.m_128431_()) {
            this.usedRecipeTracker.put(new ResourceLocation(key), compoundRecipes.m_128451_(key));
        }
        super.m_142466_(nbt);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128365_("Inventory", inventory.serializeNBT());
        nbt.m_128405_("Progress", progress);
        nbt.m_128405_("MaxProgress", maxProgress);
        CompoundTag compoundRecipes = new CompoundTag();
        // Each recipe id is stored under its string form, which the loader turns back into a
        // ResourceLocation.
        usedRecipeTracker.forEach((recipeId, craftedAmount) -> compoundRecipes.m_128405_(recipeId.toString(), craftedAmount));
        nbt.m_128365_("RecipesUsed", compoundRecipes);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // A null side gets its own wrapper, UP gets the input wrapper, and every other side
            // gets the output wrapper.
            if (side == null) {
                return playerItemHandler.cast();
            } else {
                if (side.equals(Direction.UP)) {
                    return inputItemHandler.cast();
                } else { // Any other side
                    return outputItemHandler.cast();
                }
            }
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        playerItemHandler.invalidate();
        inputItemHandler.invalidate();
        outputItemHandler.invalidate();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, FermentationJarEntity jarEntity) {
        if (level.f_46443_) {
            return;
        }

        // A value of 1 selects the mode where a redstone rising edge toggles the start button.
        int redstone = state.m_61143_(FermentationJarBlock.RED_STONE);
        if (isStartButtonDown(level, pos, state, jarEntity, redstone)) {
            // The recipe is matched against a copy container that keeps each stack at its own slot
            // index.
            Optional<FermentingRecipe> recipe = level.m_7465_().m_44015_(
                    FermentingRecipe.Type.INSTANCE,
                    getOrderedInventoryContainer(jarEntity),
                    level
            );
            // Progress advances only while a recipe matches and the result slot can take at least
            // one more result.
            if (recipe.isPresent() && canOutput(level, jarEntity, recipe.get())) {
                jarEntity.progress++;
                jarEntity.maxProgress = recipe.get().getCookTime();
                m_155232_(level, pos, state);
                // With a cook time of 200, the craft happens on the 200th qualifying tick, and
                // craftItem then puts progress back to 0.
                if (jarEntity.progress >= recipe.get().getCookTime()) {
                    craftItem(level, jarEntity, recipe.get());
                }
            } else {
                // With no match or no room, the button is also released, so fermenting has to be
                // started again.
                jarEntity.resetProgress();
                jarEntity.resetStartButton(level, pos);
                m_155232_(level, pos, state);
            }
        } else {
            jarEntity.resetProgress();
            m_155232_(level, pos, state);
        }
        // Saved after all other logic so the next tick can compare against this tick's signal.
        jarEntity.hasLastSignal = level.m_276867_(pos);
    }

    /**
     * Returns the button state after handling a possible toggle. Example in mode 1 with the button
     * released: hasLastSignal is false and the signal is now true, so the state is set to 1 and
     * true is returned. While the signal stays on, hasLastSignal is true and the button stays
     * pressed. A START_BUTTON value other than 0 or 1 throws.
     */
    private static boolean isStartButtonDown(Level level, BlockPos pos, BlockState state, FermentationJarEntity entity, int redstone) {
        boolean buttonDown;
        switch (state.m_61143_(FermentationJarBlock.START_BUTTON)) {
            case 0 -> { // Released
                // In redstone mode, a rising redstone edge presses the button
                if (redstone == 1 && !entity.hasLastSignal && level.m_276867_(pos)) {
                    level.m_46597_(pos, state.m_61124_(FermentationJarBlock.START_BUTTON, 1));
                    buttonDown = true;
                } else {
                    buttonDown = false;
                }
            }
            case 1 -> { // Pressed
                // In redstone mode, a rising redstone edge releases the button; otherwise it stays pressed
                if (redstone == 1 && !entity.hasLastSignal && level.m_276867_(pos)) {
                    level.m_46597_(pos, state.m_61124_(FermentationJarBlock.START_BUTTON, 0));
                    buttonDown = false;
                } else {
                    buttonDown = true;
                }
            }
            default -> throw new IllegalStateException("Unexpected value: " + state.m_61143_(FermentationJarBlock.START_BUTTON));
        }
        return buttonDown;
    }

    /**
     * Places each non-empty stack at its own index, so slot positions match the handler's slots.
     */
    private static SimpleContainer getOrderedInventoryContainer(FermentationJarEntity entity) {
        SimpleContainer container = new SimpleContainer(entity.inventory.getSlots());
        for (int i = 0; i < SLOTS; i++) {
            final ItemStack stack = entity.inventory.getStackInSlot(i);
            if (!stack.m_41619_()) {
               container.m_6836_(i, stack);
            }
        }
        return container;
    }

    private static void craftItem(Level level, FermentationJarEntity entity, FermentingRecipe recipe) {
        // 1-Craft as many times as possible in one go
        // 2-Check the input slots of the jar, get the smallest stack size among the materials and store it in batches
        ItemStack result = recipe.m_8043_(level.m_9598_());
        // If every ingredient slot is empty, batches stays 1.
        int batches = 1;
        int nextSlot = 0;
        // Seeds batches with the count of the first non-empty material slot; the next loop then
        // takes the minimum over the rest. If every slot is empty, batches stays 1.
        for (int i = 0; i < RESULT_OUTPUT; i++) {
            final ItemStack stack = entity.inventory.getStackInSlot(i);
            if (!stack.equals(ItemStack.f_41583_)) {
                batches = stack.m_41613_();
                nextSlot = i + 1;
                break;
            }
        }
        for (int i = nextSlot; i < RESULT_OUTPUT; i++) {
            final ItemStack stack = entity.inventory.getStackInSlot(i);
            if (!stack.equals(ItemStack.f_41583_)) {
                batches = Math.min(batches, stack.m_41613_());
            }
        }

        // 3-Ensure that result item can not exceed maximum(result stack size)
        // 4-Ensure that there is enough space in output to store all the result items
        batches = Math.min(batches, result.m_41741_() / result.m_41613_());
        if (!entity.inventory.getStackInSlot(RESULT_OUTPUT).equals(ItemStack.f_41583_)) {
            // With 60 items already in the output, a max of 64 and a result of 4, (64-60)/4 gives
            // 1 batch.
            int batchesThatFit = (result.m_41741_() - entity.inventory.getStackInSlot(RESULT_OUTPUT).m_41613_()) / result.m_41613_();
            batches = Math.min(batches, batchesThatFit);
        }

        // 5-Reduce the materials according to the minimum number of stacks of material
        for (int i = 0; i < RESULT_OUTPUT; i++) {
            final ItemStack stack = entity.inventory.getStackInSlot(i);
            if (!stack.equals(ItemStack.f_41583_)) {
                if (stack.hasCraftingRemainingItem()) {
                    // If the input item leaves a remainder after use, drop it into the world.
                    ItemStack remaining = stack.getCraftingRemainingItem();
                    // One remainder is produced per batch, so the dropped stack is given a count
                    // equal to batches.
                    remaining.m_41764_(batches);
                    spawnItem(entity, level, remaining);
                }
                // Since batches never exceeds the smallest non-empty count, each slot has enough
                // items to remove.
                entity.inventory.extractItem(i, batches, false);
            }
        }
        //6-Output result
        entity.inventory.setStackInSlot(RESULT_OUTPUT, result.m_255036_(entity.inventory.getStackInSlot(RESULT_OUTPUT).m_41613_() + result.m_41613_() * batches));
        // Records the recipe once per batch, so experience later scales with the number of
        // batches.
        for(;batches != 0; batches--) {
            entity.m_6029_(recipe);
        }
        entity.resetProgress();
    }

    /**
     * Drops the item a quarter block from the centre toward a direction derived from FACING, 0.7
     * above the block's base. It is thrown slightly outward in that direction and upward.
     */
    private static void spawnItem(FermentationJarEntity entity, Level level, ItemStack itemStack) {
        final Direction direction = entity.m_58900_().m_61143_(FermentationJarBlock.FACING).m_122428_();
        final double x = entity.f_58858_.m_123341_() + 0.5F + direction.m_122429_() * 0.25F;
        final double y = entity.f_58858_.m_123342_() + 0.7F;
        final double z = entity.f_58858_.m_123343_() + 0.5F + direction.m_122431_() * 0.25F;
        Utils.dropItem(level, itemStack, x, y, z, direction.m_122429_() * 0.06F, 0.2F, direction.m_122431_() * 0.06F);
    }

    /**
     * True when the result slot is empty, or when it holds the same item with room for one more
     * result. Example: with max 64, 62 present and a result of 4, only 2 fit, so it returns false.
     * Only the items are compared.
     */
    private static boolean canOutput(Level level, FermentationJarEntity entity, FermentingRecipe recipe) {
        ItemStack resultSlot = entity.inventory.getStackInSlot(RESULT_OUTPUT);
        ItemStack recipeResult = recipe.m_8043_(level.m_9598_());
        return resultSlot.equals(ItemStack.f_41583_) || (resultSlot.m_41720_().equals(recipeResult.m_41720_()) && recipeResult.m_41741_() - resultSlot.m_41613_() >= recipeResult.m_41613_());
    }

    private void resetProgress() {
        this.progress = 0;
        // Also flags the entity as changed, so every reset path saves the new state.
        this.inventoryChanged();
    }

    private void resetStartButton(Level level, BlockPos pos) {
        // Applies the change to the current block state, putting the button back in the released
        // position.
        level.m_46597_(pos, this.m_58900_().m_61124_(FermentationJarBlock.START_BUTTON, 0));
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    /**
     * Unlike getOrderedInventoryContainer, each slot's stack goes through m_19173_ in turn instead
     * of being set at its own index.
     */
    public SimpleContainer getInventoryContainer() {
        SimpleContainer container = new SimpleContainer(inventory.getSlots());
        for (int i = 0; i < SLOTS; i++) {
            final ItemStack stack = inventory.getStackInSlot(i);
            container.m_19173_(stack);
        }
        return container;
    }

    @Override
    public @NotNull Component m_5446_() {
        // Translation key used as the menu title.
        return Component.m_237115_("block.festival_delicacies.fermentation_jar");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, @NotNull Inventory pPlayerInventory, @NotNull Player pPlayer) {
        // Passing data lets the menu show progress against maxProgress.
        return new FermentationJarMenu(pContainerId, pPlayerInventory, this, data);
    }

    @Override
    public void m_6029_(@Nullable Recipe<?> pRecipe) {
        // A null recipe is ignored. Otherwise the count for its id rises by 1.
        if (pRecipe != null) {
            ResourceLocation recipeID = pRecipe.m_6423_();
            this.usedRecipeTracker.addTo(recipeID, 1);
        }
    }

    @Override
    public @Nullable Recipe<?> m_7928_() {
        // Always null, so no single last recipe is reported.
        return null;
    }

    @Override
    public void m_58395_(Player pPlayer, List<ItemStack> pItems) {
        // Rewards the player at their position, then clears the tracker so the same crafts are not
        // rewarded twice.
        List<Recipe<?>> usedRecipes = getUsedRecipesAndPopExperience(pPlayer.m_9236_(), pPlayer.m_20182_());
        pPlayer.m_7281_(usedRecipes);
        this.usedRecipeTracker.clear();
    }

    public List<Recipe<?>> getUsedRecipesAndPopExperience(Level level, Vec3 pos) {
        List<Recipe<?>> list = Lists.newArrayList();
        ObjectIterator<Object2IntMap.Entry<ResourceLocation>> iterator = this.usedRecipeTracker.object2IntEntrySet().iterator();

        while(iterator.hasNext()) {
            Object2IntMap.Entry<ResourceLocation> entry = iterator.next();
            // Ids that no longer resolve to a recipe are skipped and give no experience. Each
            // found recipe spawns experience from its craft count and its own experience value.
            level.m_7465_().m_44043_(entry.getKey()).ifPresent((recipe) -> {
                list.add(recipe);
                Utils.splitAndSpawnExperience((ServerLevel)level, pos, entry.getIntValue(), ((FermentingRecipe)recipe).getExperience());
            });
        }
        return list;
    }
}
