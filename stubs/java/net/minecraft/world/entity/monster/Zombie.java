// Stand-in for Minecraft 1.21.1's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Never burns in daylight here, unlike the game's zombie.
 */
public class Zombie extends LivingEntity implements Enemy {
    public Zombie(Level level) {
        super("zombie", 0.6f, 1.95f, level);
        getAttribute(Attributes.ARMOR).setBaseValue(2);
    }
}
