package org.lantevik;

import net.minecraft.world.item.Item;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

/**
 * The mark of life. Worn as a curio it does nothing by itself: MarkEvolutionHandler counts the near-fatal hits its
 * wearer survives and stores the progress on the stack.
 */
public class VitaDeiItem extends Item implements ICurioItem {

    public VitaDeiItem(Properties properties) {
        super(properties);
    }
}
