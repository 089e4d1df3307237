// Stand-in for Minecraft 1.21.1's BowItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BowItem extends Item {
    public BowItem(Properties properties) {
        super(properties);
    }

    /** The stand-in has no projectiles: the shot is printed. */
    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        System.out.println("[flecha] " + entity + " atira com " + stack.getItem());
    }
}
