// Stand-in for Minecraft 1.21.1's Pig.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Has 20 health here, where the game's pig has 10.
 */
public class Pig extends LivingEntity {
    public Pig(Level level) {
        super("pig", 0.9f, 0.9f, level);
    }
}
