// Stand-in for Minecraft 1.21.1's Enemy: marks hostile mobs.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
