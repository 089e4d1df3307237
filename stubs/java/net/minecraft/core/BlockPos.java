// Stand-in for Minecraft 1.21.1's BlockPos.
package net.minecraft.core;

/**
 * Here a record; the game's BlockPos extends Vec3i.
 */
public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos above() {
        return above(1);
    }

    public BlockPos above(int distance) {
        return new BlockPos(x, y + distance, z);
    }
}
