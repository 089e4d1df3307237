// Stand-in for Minecraft 1.21.1's PickaxeItem.
package net.minecraft.world.item;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tiers tier, Properties properties) {
        super(tier, properties);
    }
}
