package org.lantevik;

import net.minecraft.world.item.Item;

/**
 * Has no use of its own yet. /mystical resetcooldowns still clears its cooldown along with the other items'.
 */
public class SteampunkClockItem extends Item {

    public SteampunkClockItem(Properties properties) {
        super(properties);
    }
}
