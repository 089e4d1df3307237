// Stand-in for Minecraft 1.21.1's Block: its hardness and the pickaxe tier its drops need (none: no pickaxe work).
package net.minecraft.world.level.block;

import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final float hardness;
    private final Tiers pickaxeTier;
    private final BlockState defaultState = new BlockState(this);

    public Block(float hardness, Tiers pickaxeTier) {
        this.hardness = hardness;
        this.pickaxeTier = pickaxeTier;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public float hardness() {
        return hardness;
    }

    public Tiers pickaxeTier() {
        return pickaxeTier;
    }
}
