// Stand-in for Minecraft 1.21.1's SwordItem.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tiers tier, Properties properties) {
        super(tier, properties);
    }
}
