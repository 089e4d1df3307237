// Stand-in for Minecraft 1.21.1's TooltipFlag: the console shows the normal, not the advanced, tooltip.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() { };
}
