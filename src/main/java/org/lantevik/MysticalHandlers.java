package org.lantevik;

import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "mystical")
public class MysticalHandlers {

    private static final Random RANDOM = new Random();

    // --- FISH CONSUMPTION ---
    // When a player eats ANY fish (with coral ring equipped), randomly grant a positive effect
    @SubscribeEvent
    public static void onFishConsumed(LivingEntityUseItemEvent.Finish event) {

        LivingEntity living = event.getEntity();
        // Effects are rolled on the server only, and only for players; the pattern binding
        // supplies the Player needed for the Curios lookup.
        if (living.level().isClientSide || !(living instanceof Player player)) return;

        ItemStack eaten = event.getItem();

        // Only trigger if CORAL_RING is equipped in a Curios slot
        CuriosApi.getCuriosInventory(player).ifPresent(inv -> {
            // The ring counts in any Curios slot. An entity with no Curios inventory never gets an
            // effect.
            if (inv.findFirstCurio(Mystical.CORAL_RING.get()).isPresent()) {
                applyFishEffect(player, eaten);
            }
        });
    }

    // Grants one of two random effects depending on the kind of fish
    private static void applyFishEffect(Player player, ItemStack fish) {
        // Amplifier 1 is level II, and 600 ticks is 30 s at 20 ticks per second. Any item matching
        // no branch here gives no effect.
        if (fish.is(Items.COD) || fish.is(Items.COOKED_COD)) {
            player.addEffect(new MobEffectInstance(
                    RANDOM.nextBoolean() ? MobEffects.MOVEMENT_SPEED : MobEffects.DIG_SPEED, 600, 1));
        } else if (fish.is(Items.SALMON) || fish.is(Items.COOKED_SALMON)) {
            player.addEffect(new MobEffectInstance(
                    RANDOM.nextBoolean() ? MobEffects.DAMAGE_BOOST : MobEffects.JUMP, 600, 1));
        } else if (fish.is(Items.TROPICAL_FISH)) {
            // Tropical fish trade strength for length: 1200 ticks (60 s) at level I.
            player.addEffect(new MobEffectInstance(
                    RANDOM.nextBoolean() ? MobEffects.NIGHT_VISION : MobEffects.INVISIBILITY, 1200, 0));
        } else if (fish.is(Items.PUFFERFISH)) {
            player.addEffect(new MobEffectInstance(
                    RANDOM.nextBoolean() ? MobEffects.CONDUIT_POWER : MobEffects.DAMAGE_RESISTANCE, 600, 1));
        }
    }

    // --- DEVON DAMAGE TAKEN ---
    // When wearing DEVON_FACE, boost any incoming damage
    @SubscribeEvent
    public static void onDevonDamageTaken(LivingDamageEvent.Pre event) {
        LivingEntity living = event.getEntity();
        if (living.level().isClientSide) return;

        // The helmet slot is checked first, and Curios is only consulted when the head slot
        // misses. Wearing the item in both places still scales damage once.
        boolean wearing = living.getItemBySlot(EquipmentSlot.HEAD).is(Mystical.DEVON_FACE.get());
        if (!wearing) {
            wearing = CuriosApi.getCuriosInventory(living)
                    .map(inv -> inv.findFirstCurio(Mystical.DEVON_FACE.get()).isPresent())
                    .orElse(false);
        }

        if (wearing) {
            // This scales the amount after armour and any other handler's change. For example,
            // 10 damage becomes 11.5.
            event.setNewDamage(event.getNewDamage() * 1.15f);
        }
    }
}
