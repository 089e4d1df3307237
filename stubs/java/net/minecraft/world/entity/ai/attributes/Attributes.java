// Stand-in for Minecraft 1.21.1's Attributes: the ones the mod changes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> ARMOR = Holder.direct(new Attribute("armor", 0));
    public static final Holder<Attribute> SCALE = Holder.direct(new Attribute("scale", 1));
}
