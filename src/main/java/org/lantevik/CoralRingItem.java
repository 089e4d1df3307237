package org.lantevik;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * Worn as a curio, it makes eaten fish grant effects. MysticalHandlers looks for it when a player finishes eating.
 */
public class CoralRingItem extends Item implements ICurioItem {

    public CoralRingItem(Properties properties) {
        super(properties);
    }
}
