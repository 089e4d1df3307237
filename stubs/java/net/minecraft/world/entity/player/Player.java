// Stand-in for Minecraft 1.21.1's Player: inventory, cooldowns, messages and the player's tick.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.common.CuriosInventory;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level) {
        super("player", 0.6f, 1.8f, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(slot.inventoryIndex(inventory.selected));
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItem(slot.inventoryIndex(inventory.selected), stack);
    }

    /** A pickaxe mines the blocks that need one at its tier's speed; anything else mines at 1. */
    public float getDestroySpeed(BlockState state) {
        Tiers tier = getMainHandItem().getItem() instanceof PickaxeItem pickaxe ? pickaxe.getTier() : null;
        float speed = tier != null && state.block().pickaxeTier() != null ? tier.getSpeed() : 1;
        return NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(this, state, speed)).getNewSpeed();
    }

    /** A block that needs a pickaxe drops only for one of its tier or above. */
    public boolean hasCorrectToolForDrops(BlockState state) {
        Tiers needed = state.block().pickaxeTier();
        boolean canHarvest = needed == null
                || getMainHandItem().getItem() instanceof PickaxeItem pickaxe && pickaxe.getTier().compareTo(needed) >= 0;
        return NeoForge.EVENT_BUS.post(new PlayerEvent.HarvestCheck(this, canHarvest)).canHarvest();
    }

    /** The stand-in has no item entities: a drop is printed and the stack leaves the player. */
    public void drop(ItemStack stack, boolean includeThrowerName) {
        System.out.println("[largado] " + stack + " aos pés de " + this);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[barra de ação] " : "[chat] ") + message.getString());
    }

    public void sendSystemMessage(Component message) {
        displayClientMessage(message, false);
    }

    /** After the living tick: cooldowns, carried stacks, worn curios, then the tick event. */
    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
        inventory.tick();
        CuriosApi.getCuriosInventory(this).ifPresent(curios -> ((CuriosInventory) curios).tick());
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
