/*
 * Adds two behaviours for players wearing the Luminaria Dourada curio. trackAttackers records, in
 * ATTACKERS, the tick at which each living entity last damaged each player. onSurpriseAttack reads
 * those records and raises a wearer's damage by 30% against a target that has not hit them within
 * the last five minutes. onEmergencyEscape runs after a wearer takes damage and drops below 20%
 * health. It searches findSafeSpot, then findSafeY, then isSafe for standing room 12 to 18 blocks
 * away from the attacker, teleports there, and starts a cooldown stored in TELEPORT_COOLDOWN.
 */
package org.lantevik;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "mystical")
public class LuminariaDouradaHandler {

    /**
     * Outer key is the damaged player, inner key the attacker, value the tick of that attacker's
     * latest hit. Entries are never removed; staleness is judged by age.
     */
    private static final Map<UUID, Map<UUID, Long>> ATTACKERS = new ConcurrentHashMap<>();
    /**
     * Player UUID to the game tick after which the next escape teleport is allowed.
     */
    private static final Map<UUID, Long> TELEPORT_COOLDOWN = new ConcurrentHashMap<>();
    /**
     * 1800 ticks.
     */
    private static final int TELEPORT_COOLDOWN_TICKS = 20 * 90; // 1.5 min
    private static final float LOW_HP_THRESHOLD = 0.20f;
    private static final int TELEPORT_MIN_DIST = 12;
    private static final int TELEPORT_MAX_DIST = 18;
    /**
     * 6000 ticks.
     */
    private static final long ATTACKER_MEMORY_TICKS = 20 * 60 * 5; // 5 min

    @SubscribeEvent
    public static void trackAttackers(LivingDamageEvent.Post event) {
        Entity attacker = event.getSource().getEntity();
        if (attacker == null) return;

        // Only players are tracked as victims, but any living attacker, player or mob, is
        // recorded.
        if (event.getEntity() instanceof Player player && attacker instanceof LivingEntity && !player.level().isClientSide) {
            long currentTick = player.level().getGameTime();
            ATTACKERS.computeIfAbsent(player.getUUID(), k -> new ConcurrentHashMap<>()).put(attacker.getUUID(), currentTick);
        }
    }

    @SubscribeEvent
    public static void onSurpriseAttack(LivingDamageEvent.Pre event) {
        Entity sourceEntity = event.getSource().getEntity();

        if (sourceEntity instanceof Player player) {
            if (player.level().isClientSide) return;

            boolean hasLuminaria = CuriosApi.getCuriosInventory(player)
                    .map(h -> h.findFirstCurio(Mystical.LUMINARIA_DOURADA.get()).isPresent())
                    .orElse(false);
            if (!hasLuminaria) return;

            LivingEntity target = event.getEntity();
            long currentTick = player.level().getGameTime();

            // A player who has never been hit gets an empty map, so every target counts as a first
            // strike.
            Map<UUID, Long> myAttackers = ATTACKERS.getOrDefault(player.getUUID(), Map.of());
            Long attackerTimestamp = myAttackers.get(target.getUUID());
            // For example, a hit recorded at tick 1000 seen at tick 6999 gives 5999 < 6000, so
            // there is no bonus; from tick 7000 the bonus applies again.
            boolean targetAttackedFirst = attackerTimestamp != null && (currentTick - attackerTimestamp) < ATTACKER_MEMORY_TICKS;

            // For example, a first strike that deals 10 damage after armour deals 13.
            if (!targetAttackedFirst) event.setNewDamage(event.getNewDamage() * 1.3f);
        }
    }

    @SubscribeEvent
    public static void onEmergencyEscape(LivingDamageEvent.Post event) {
        if (event.getEntity() instanceof Player player) {
            if (player.level().isClientSide) return;

            boolean hasLuminaria = CuriosApi.getCuriosInventory(player)
                    .map(h -> h.findFirstCurio(Mystical.LUMINARIA_DOURADA.get()).isPresent())
                    .orElse(false);
            if (!hasLuminaria) return;

            // For example, 3 of 20 health is 0.15 and triggers; 4 of 20 is exactly 0.20 and does
            // not.
            float hpPercent = player.getHealth() / player.getMaxHealth();
            if (hpPercent >= LOW_HP_THRESHOLD) return;
            if (player.getHealth() <= 0f) return;

            long currentTick = player.level().getGameTime();
            Long cooldownExpiry = TELEPORT_COOLDOWN.get(player.getUUID());
            // The cooldown is only set after a successful teleport, so a failed search can retry
            // on the next hit.
            if (cooldownExpiry != null && currentTick < cooldownExpiry) return;

            Entity attacker = event.getSource().getEntity();
            // The attacker is null for damage without a responsible entity; findSafeSpot then
            // picks a random direction.
            BlockPos safeSpot = findSafeSpot(player.level(), player, attacker);

            if (safeSpot != null) {
                // Adding 0.5 centres the player on the block.
                player.teleportTo(safeSpot.getX() + 0.5, safeSpot.getY(), safeSpot.getZ() + 0.5);

                player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.CHORUS_FRUIT_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
                // Sent after the teleport, so the particles appear at the destination.
                if (player.level() instanceof ServerLevel serverLevel) serverLevel.sendParticles(ParticleTypes.PORTAL,
                        player.getX(), player.getY() + 1, player.getZ(),
                        30, 0.5, 1.0, 0.5, 0.1);

                player.displayClientMessage(Component.translatable("chat.mystical.luminaria_escape"), true);
                TELEPORT_COOLDOWN.put(player.getUUID(), currentTick + TELEPORT_COOLDOWN_TICKS);
            }
        }
    }

    private static BlockPos findSafeSpot(Level level, Player player, Entity attacker) {
        Vec3 awayDir;

        // Only the x and z components of this direction are used below.
        if (attacker != null) awayDir = player.position().subtract(attacker.position()).normalize();
        else {
            Random random = new Random();
            double angle = random.nextDouble() * Math.PI * 2;
            awayDir = new Vec3(Math.cos(angle), 0, Math.sin(angle));
        }

        // Tries the farthest distance first, stepping from 18 down to 12.
        for (int dist = TELEPORT_MAX_DIST; dist >= TELEPORT_MIN_DIST; dist--) {
            for (int attempt = 0; attempt < 8; attempt++) {
                // Attempts 0..7 give offsets from −1.0 to +0.75 radians in 0.25 steps; attempt 4
                // points straight away from the attacker.
                double angleOffset = (attempt - 4) * 0.25;
                // Rotates the horizontal direction about the vertical axis by angleOffset.
                double rx = awayDir.x * Math.cos(angleOffset) - awayDir.z * Math.sin(angleOffset);
                double rz = awayDir.x * Math.sin(angleOffset) + awayDir.z * Math.cos(angleOffset);

                int targetX = (int)(player.getX() + rx * dist);
                int targetZ = (int)(player.getZ() + rz * dist);

                // Starts the vertical search at the player's current block height.
                BlockPos safe = findSafeY(level, targetX, targetZ, (int) player.getY());
                if (safe != null) return safe;
            }
        }
        return null;
    }

    /**
     * Checks below and above at growing offsets up to 14 blocks, preferring lower ground at each
     * offset, and returns the block above the found ground, where the player's feet go.
     */
    private static BlockPos findSafeY(Level level, int x, int z, int startY) {
        for (int dy = 0; dy < 15; dy++) {
            BlockPos groundBelow = new BlockPos(x, startY - dy, z);
            if (isSafe(level, groundBelow)) return groundBelow.above();

            BlockPos groundAbove = new BlockPos(x, startY + dy, z);
            if (isSafe(level, groundAbove)) return groundAbove.above();
        }
        return null;
    }

    private static boolean isSafe(Level level, BlockPos groundPos) {
        // Rejects ground outside the world's build height range.
        if (groundPos.getY() < level.getMinBuildHeight() || groundPos.getY() > level.getMaxBuildHeight() - 2) return false;

        // The ground must be a solid, full-rendering block, so liquids and partial blocks fail,
        // and the two blocks above must be air to fit the player.
        return level.getBlockState(groundPos).isSolidRender(level, groundPos) &&
                level.getBlockState(groundPos.above(1)).isAir() &&
                level.getBlockState(groundPos.above(2)).isAir();
    }
}
