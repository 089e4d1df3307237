// Stand-in for Minecraft 1.21.1's Blocks: those of the flat world and those the mod mines.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Tiers;

public final class Blocks {
    public static final Block AIR = new Block(0, null);
    public static final Block STONE = new Block(1.5f, Tiers.WOOD);
    public static final Block DIRT = new Block(0.5f, null);
    public static final Block OBSIDIAN = new Block(50, Tiers.DIAMOND);
    public static final Block CRYING_OBSIDIAN = new Block(50, Tiers.DIAMOND);
}
