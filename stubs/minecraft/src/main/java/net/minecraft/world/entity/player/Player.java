// Stand-in for Minecraft's Player: inventory, hands, abilities, food, effects, experience, messages and open menu.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    public final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns;
    /** The open container menu, or null when none is open. */
    @Nullable public AbstractContainerMenu f_36096_;
    /** Recorded output: messages shown, statistics awarded, recipes unlocked. */
    public final List<Component> messages = new ArrayList<>();
    public final List<Stat<?>> stats = new ArrayList<>();
    public final Set<ResourceLocation> knownRecipes = new LinkedHashSet<>();

    public Player(Level level, String name) {
        super(level);
        this.name = name;
        cooldowns = new ItemCooldowns(level::m_46467_);
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public FoodData m_36324_() { return foodData; }
    public ItemCooldowns m_36335_() { return cooldowns; }

    public boolean m_7500_() { return abilities.f_35937_; }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.ordinal() - 2);
        };
    }

    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.ordinal() - 2, stack);
        }
    }

    public Vec3 getEyePosition() { return new Vec3(m_20185_(), m_20186_() + 1.62, m_20189_()); }

    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    /** Throws the stack into the world from the player's eyes; null for an empty stack. */
    @Nullable public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        // The includeThrowerName flag is ignored here, and no pickup delay or throw along the
        // player's look is set, which Minecraft's drop does.
        if (stack.m_41619_()) return null;
        ItemEntity e = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.32, m_20189_(), stack);
        m_9236_().m_7967_(e);
        return e;
    }

    /**
     * The message is only recorded and the action-bar flag is ignored, where Minecraft shows the
     * message in the action bar rather than in chat.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    public void m_36246_(Stat<?> stat) { stats.add(stat); }

    public int m_7281_(Collection<Recipe<?>> recipes) {
        int added = 0;
        for (Recipe<?> r : recipes) if (knownRecipes.add(r.m_6423_())) added++;
        return added;
    }

    public boolean m_36391_(boolean canAlwaysEat) { return canAlwaysEat || foodData.m_38721_(); }

    /** Eating feeds the player (nutrition and saturation of the stack's food), then applies effects and shrinks it. */
    @Override public ItemStack m_5584_(Level level, ItemStack stack) {
        // No item-used statistic is awarded and no burp sound is played, both of which Minecraft's
        // eat does.
        FoodProperties food = stack.m_41614_() ? stack.getFoodProperties(this) : null;
        if (food != null) foodData.m_38707_(food.m_38744_(), food.m_38745_());
        return super.m_5584_(level, stack);
    }


    /** Closes the open menu (its removed hook runs). */
    public void m_6915_() {
        // No menu is left open (null) afterwards, where Minecraft falls back to the player's own
        // inventory menu.
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null;
    }
}
