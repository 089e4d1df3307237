// Stand-in for Minecraft 1.21.1's Inventory: 36 main slots, then feet, legs, chest, head and the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int MAIN_SIZE = 36;
    private final ItemStack[] items = new ItemStack[41];
    private final Player player;
    public int selected;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    /**
     * Only fills an empty main slot and never merges into a matching stack, as the game's add
     * does.
     */
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < MAIN_SIZE; slot++) {
            if (items[slot].isEmpty()) {
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }

    public void tick() {
        for (int slot = 0; slot < items.length; slot++) {
            items[slot].getItem().inventoryTick(items[slot], player.level(), player, slot, slot == selected);
        }
    }
}
