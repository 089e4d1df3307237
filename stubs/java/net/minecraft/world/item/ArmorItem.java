// Stand-in for Minecraft 1.21.1's ArmorItem. Worn armour gives no defence in the stand-in, so material and type are not kept.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
    }

    public enum Type {
        HELMET
    }
}
