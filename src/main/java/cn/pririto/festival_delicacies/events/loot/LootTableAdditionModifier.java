/*
 * Global loot modifier that, when its conditions pass, rolls a second loot table named by its
 * lootTable field and appends the results to the loot already generated. CODEC reads the
 * conditions plus a lootTable resource location, and codec() hands that same codec back to Forge.
 */
package cn.pririto.festival_delicacies.events.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class LootTableAdditionModifier extends LootModifier {
    /**
     * Memoized so the record codec is built once, on the first get.
     */
    public static final Supplier<Codec<LootTableAdditionModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst).and(ResourceLocation.f_135803_.fieldOf("lootTable")
                    .forGetter(m -> m.lootTable)).apply(inst, LootTableAdditionModifier::new)));

    private final ResourceLocation lootTable;

    protected LootTableAdditionModifier(LootItemCondition[] conditionsIn, ResourceLocation lootTable) {
        super(conditionsIn);
        this.lootTable = lootTable;
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // The extra table is looked up through the context by lootTable and rolled with that same
        // context, and each stack it produces goes straight into generatedLoot.
        LootTable extraTable = context.m_278643_().m_278676_(lootTable);
        extraTable.m_79131_(context, generatedLoot::add);

        // Returns the same list it received, now with the extra stacks after the original ones.
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
