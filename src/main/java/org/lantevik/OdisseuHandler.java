/*
 * Keeps, per player UUID, the game tick until which that player takes extra damage. markVulnerable
 * stores the current tick plus a duration, and the damage handler boosts server-side player damage
 * by 1.3 while that tick lies ahead, dropping the entry on the first hit after it passes.
 */
package org.lantevik;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber(modid = "mystical")
public class OdisseuHandler {

    private static final Map<UUID, Long> VULNERABLE_PLAYERS = new ConcurrentHashMap<>();

    public static void markVulnerable(Player player, int durationTicks) {
        // A new call replaces any earlier expiry, even a later one.
        VULNERABLE_PLAYERS.put(player.getUUID(), player.level().getGameTime() + durationTicks);
    }

    @SubscribeEvent
    public static void onDamageTaken(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.level().isClientSide) return;

        Long expiry = VULNERABLE_PLAYERS.get(player.getUUID());
        if (expiry == null) return;

        if (player.level().getGameTime() < expiry) {
            // Damage is scaled after armour, so 10 becomes 13.
            event.setNewDamage(event.getNewDamage() * 1.3f);
        } else {
            VULNERABLE_PLAYERS.remove(player.getUUID());
        }
    }
}
