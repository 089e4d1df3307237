// Stand-in for Minecraft 1.21.1's EquipmentSlot, with the player inventory index of each slot.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(-1), OFFHAND(40), HEAD(39);

    private final int inventoryIndex;

    EquipmentSlot(int inventoryIndex) {
        this.inventoryIndex = inventoryIndex;
    }

    public int inventoryIndex(int selected) {
        return inventoryIndex < 0 ? selected : inventoryIndex;
    }
}
