// Stand-in for Minecraft 1.21.1's ItemCooldowns: ticks left per item, counted down each tick.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores ticks left; Minecraft stores start and end against a tick counter.
 */
public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new LinkedHashMap<>();

    public boolean isOnCooldown(Item item) {
        return cooldowns.containsKey(item);
    }

    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, ticks);
    }

    public void removeCooldown(Item item) {
        cooldowns.remove(item);
    }

    public void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }

    @Override
    public String toString() {
        return cooldowns.toString();
    }
}
