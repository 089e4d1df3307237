// Stand-in for Minecraft 1.21.1's Entity: type, place, box, id and ticks.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public int tickCount;
    private final String type;
    private final float width;
    private final float height;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    /**
     * Starts at 0 here, not from the game's entity counter.
     */
    private int id;
    private double x;
    private double y;
    private double z;
    private int remainingFireTicks;

    protected Entity(String type, float width, float height, Level level) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.level = level;
    }

    public String getEncodeId() {
        return "minecraft:" + type;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportTo(double x, double y, double z) {
        System.out.println("[teleporte] " + this + " de " + Level.at(this.x, this.y, this.z) + " para " + Level.at(x, y, z));
        setPos(x, y, z);
    }

    public AABB getBoundingBox() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void setRemainingFireTicks(int ticks) {
        remainingFireTicks = ticks;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    /**
     * Always true here; the game's Entity answers false once the entity is removed.
     */
    public boolean isAlive() {
        return true;
    }

    /**
     * Only counts fire down; the game's base tick also burns an entity that is not fire-immune.
     */
    public void tick() {
        tickCount++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    @Override
    public String toString() {
        return type + " " + id;
    }
}
