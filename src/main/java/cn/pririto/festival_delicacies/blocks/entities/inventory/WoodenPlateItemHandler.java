package cn.pririto.festival_delicacies.blocks.entities.inventory;

import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Outside callers reach the plate's inventory through this wrapper, so their changes still go
 * through the inventory's own change hook.
 */
public class WoodenPlateItemHandler extends ChoppingBlockItemHandler {
    public WoodenPlateItemHandler(IItemHandlerModifiable itemHandler) {
        super(itemHandler);
    }
}
