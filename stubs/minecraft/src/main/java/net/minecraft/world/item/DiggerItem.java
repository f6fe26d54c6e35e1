// Stand-in for Minecraft's DiggerItem: a tool whose durability comes from its tier.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class DiggerItem extends Item {
    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties properties) {
        super(properties.m_41499_(tier.m_6609_()));
    }
}
