// Stand-in for Minecraft 1.21.1's MobEffect; its name is its id in BuiltInRegistries.MOB_EFFECT.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffect {
    @Override
    public String toString() {
        return BuiltInRegistries.MOB_EFFECT.getKey(this).path();
    }
}
