/*
 * Declares shared block-state properties for blocks to attach to their states: five integer
 * properties, each given a name and two bounds, and three named booleans. Because they are static
 * constants, the same instances must be used wherever a state is defined or queried.
 */
package cn.pririto.festival_delicacies.registry;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class ModBlockStateProperties
{
    public static final IntegerProperty COOKING_TYPE = IntegerProperty.m_61631_("cooking_type", 1, 7);
    public static final IntegerProperty START_BUTTON = IntegerProperty.m_61631_("start_button", 0, 1);
    public static final IntegerProperty RED_STONE = IntegerProperty.m_61631_("red_stone", 0, 1);
    public static final IntegerProperty PLATE_ITEM_TYPE = IntegerProperty.m_61631_("plate_item_type", 0, 8);
    public static final IntegerProperty AMOUNT = IntegerProperty.m_61631_("amount", 0, 6);
    public static final BooleanProperty KNIFE_INSERTED = BooleanProperty.m_61465_("knife_inserted");
    public static final BooleanProperty WITH_KNIFE = BooleanProperty.m_61465_("with_knife");
    public static final BooleanProperty HAS_STALK = BooleanProperty.m_61465_("has_stalk");
}
