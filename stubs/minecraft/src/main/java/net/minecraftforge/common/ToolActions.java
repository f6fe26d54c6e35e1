// Stand-in for Forge's ToolActions: the tool actions the mod checks.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction SHOVEL_DIG = ToolAction.get("shovel_dig");
}
