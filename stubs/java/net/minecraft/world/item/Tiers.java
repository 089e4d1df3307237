// Stand-in for Minecraft 1.21.1's Tiers: tool tiers in rising order, with their mining speed.
package net.minecraft.world.item;

public enum Tiers {
    WOOD(2), IRON(6), DIAMOND(8);

    private final float speed;

    Tiers(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
