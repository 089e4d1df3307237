package org.lantevik;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

@EventBusSubscriber(modid = "mystical")
public class TemporaryWeaponHandler {

    // Melee: destroy TEMPORARY items after they deal damage
    @SubscribeEvent
    public static void onMeleeAttack(LivingDamageEvent.Post event) {
        // Only a player as the direct damager counts. A projectile is its own direct entity, so
        // ranged hits never reach this check, and thorns from the player's armour is no hit.
        if (!(event.getSource().getDirectEntity() instanceof Player player) || event.getSource().is(DamageTypes.THORNS)) return;

        // This reads whatever is in the main hand when damage lands, which need not be the item
        // that dealt it.
        ItemStack weapon = player.getMainHandItem();
        if (!weapon.getOrDefault(Mystical.IS_TEMPORARY.get(), false)) return;

        // A count of 0 makes the stack empty, which removes the item.
        weapon.setCount(0);
    }

    // Ranged: destroy TEMPORARY items when their use is released
    @SubscribeEvent
    public static void onRangedUse(LivingEntityUseItemEvent.Stop event) {
        LivingEntity living = event.getEntity();
        // Stop fires when use is released before it completes.
        if (!(living instanceof Player) || living.level().isClientSide) return;

        ItemStack item = event.getItem();
        if (!item.getOrDefault(Mystical.IS_TEMPORARY.get(), false)) return;

        // Stop comes before the release, so the release runs here first and a bow still shoots.
        item.releaseUsing(living.level(), living, event.getDuration());
        item.setCount(0);
    }

    // Destroy TEMPORARY items when their use finishes
    @SubscribeEvent
    public static void onRangedFinish(LivingEntityUseItemEvent.Finish event) {
        // Finish fires when use completes. Together with Stop, this means any ended use destroys
        // the item.
        LivingEntity living = event.getEntity();
        if (!(living instanceof Player) || living.level().isClientSide) return;

        ItemStack item = event.getItem();
        if (!item.getOrDefault(Mystical.IS_TEMPORARY.get(), false)) return;

        item.setCount(0);
    }
}
