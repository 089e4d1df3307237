/*
 * Advances two wearable marks toward an evolved state, keeping the count on the item stack itself
 * in the `EVOLUTION_PROGRESS` and `IS_EVOLVED` data components. Vita Dei is advanced by a
 * damage-event listener, and Summa Blasphemia by `onReflectionKill`, which other code must call.
 * Both paths share the same steps: find the first matching curio, skip it if already evolved,
 * increment the counter, then either flip the flag and show a title screen at the threshold or
 * send the chat message for that step.
 */
package org.lantevik;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Gerencia a evolução das marcas (Vita Dei e Summa Blasphemia).
 *
 * Vita Dei  — evolui após 7 danos quase-fatais (dano de pelo menos 2 que deixa o jogador com ≤1 HP).
 * Summa Blasphemia — evolui após 13 mortes de reflexo.
 */
@EventBusSubscriber(modid = Mystical.MODID)
public class MarkEvolutionHandler {

    /**
     * These are also read by the `evolve` command, which writes them as the progress of a
     * force-evolved stack. Each threshold is one more than its message array's length. The hits
     * before the threshold each get a message, and the threshold hit gets the title instead.
     */
    public static final int VITA_DEI_THRESHOLD   = 7;
    public static final int SUMMA_THRESHOLD      = 13;

    /**
     * Each entry is indexed by progress minus one and starts with legacy section-sign formatting
     * codes. Entry 0 is shown after the first counted hit.
     */
    private static final String[] VITA_DEI_MESSAGES = {
        "\u00a75\u00a7o...a marca pulsa.",
        "\u00a75\u00a7oVoc\u00ea sentiu algo. Ela tamb\u00e9m.",
        "\u00a75\u00a7oO v\u00e9u entre a vida e a morte se afina...",
        "\u00a75\u00a7oSua alma n\u00e3o \u00e9 mais s\u00f3 sua.",
        "\u00a75\u00a7oEla te viu morrer. E te trouxe de volta.",
        "\u00a75\u00a7oO pacto est\u00e1 quase completo..."
    };

    private static final String[] SUMMA_MESSAGES = {
        "\u00a74\u00a7oO sangue chama sangue.",
        "\u00a74\u00a7oEla provou o primeiro.",
        "\u00a74\u00a7oMais. Ela quer mais.",
        "\u00a74\u00a7oO sigilo queima. N\u00e3o lute contra.",
        "\u00a74\u00a7oVoc\u00ea sente suas veias arderem.",
        "\u00a74\u00a7oA blasf\u00eamia n\u00e3o \u00e9 um pecado. \u00c9 um caminho.",
        "\u00a74\u00a7oCada morte alimenta o ritual.",
        "\u00a74\u00a7oO cheiro de ferro e enxofre. Est\u00e1 perto.",
        "\u00a74\u00a7oA marca se move na sua pele.",
        "\u00a74\u00a7oVoc\u00ea j\u00e1 n\u00e3o sabe se \u00e9 voc\u00ea ou ela.",
        "\u00a74\u00a7oOs mortos sussurram seu nome.",
        "\u00a74\u00a7oUm mais. Apenas um mais."
    };

    // -------------------------------------------------------------------------
    // Vita Dei: detecta dano quase-fatal
    // -------------------------------------------------------------------------

    @SubscribeEvent
    public static void onVitaDeiNearDeath(LivingDamageEvent.Post event) {
        LivingEntity entity = event.getEntity();
        // Progress must be written on the server copy of the stack; the client would only get a
        // discarded change.
        if (entity.level().isClientSide) return;
        if (!(entity instanceof ServerPlayer player)) return;
        if (!player.isAlive()) return;
        // `Post` fires after the damage is applied, so this reads the resulting health. Together
        // with `isAlive`, only a player left above 0 and at most 1 HP passes.
        if (player.getHealth() > 1.0F) return;

        // Small hits are not counted. Example: a drop from 1.5 HP to 0.5 HP from 1 damage is
        // ignored, while 10 HP falling to 0.5 HP from 9.5 damage counts.
        if (event.getNewDamage() < 2.0F) return;

        // Only the first Vita Dei found in the curio inventory gets progress. If none is equipped,
        // or the player has no curio inventory, nothing happens.
        CuriosApi.getCuriosInventory(player).ifPresent(handler ->
            handler.findFirstCurio(Mystical.VITA_DEI.get()).ifPresent(slot -> {
                ItemStack stack = slot.stack();
                // Evolved stacks stop counting, so progress stays frozen at the value it had when
                // the stack evolved.
                if (stack.getOrDefault(Mystical.IS_EVOLVED, false)) return;

                // A stack without the component starts from 0, so its first counted hit stores 1.
                int progress = stack.getOrDefault(Mystical.EVOLUTION_PROGRESS, 0) + 1;
                stack.set(Mystical.EVOLUTION_PROGRESS, progress);

                // `>=` rather than `==` still evolves a stack whose stored progress was pushed
                // past the threshold.
                if (progress >= VITA_DEI_THRESHOLD) {
                    stack.set(Mystical.IS_EVOLVED, true);
                    sendEvolutionTitle(player,
                        "\u00a7d\u00a7l\u2726 A vida que te foi dada... \u2726",
                        "\u00a75\u00a7lagora \u00e9 sua.");
                } else if (progress <= VITA_DEI_MESSAGES.length) {
                    // The `progress <= length` guard keeps the index in bounds. Example: progress
                    // 6 shows entry 5, the last one; progress 7 takes the title branch instead.
                    player.sendSystemMessage(Component.literal(VITA_DEI_MESSAGES[progress - 1]));
                }
            })
        );
    }

    // -------------------------------------------------------------------------
    // Summa Blasphemia: chamado a cada morte de reflexo
    // -------------------------------------------------------------------------

    public static void onReflectionKill(ServerPlayer player) {
        // This follows the same steps as the Vita Dei listener but has no side or player check of
        // its own, so the caller must pass a server-side player. Summa Blasphemia progress
        // advances with no damage condition.
        CuriosApi.getCuriosInventory(player).ifPresent(handler ->
            handler.findFirstCurio(Mystical.SUMMA_BLASPHEMIA.get()).ifPresent(slot -> {
                ItemStack stack = slot.stack();
                if (stack.getOrDefault(Mystical.IS_EVOLVED, false)) return;

                int progress = stack.getOrDefault(Mystical.EVOLUTION_PROGRESS, 0) + 1;
                stack.set(Mystical.EVOLUTION_PROGRESS, progress);

                if (progress >= SUMMA_THRESHOLD) {
                    stack.set(Mystical.IS_EVOLVED, true);
                    sendEvolutionTitle(player,
                        "\u00a74\u00a7l\u2620 O pecado n\u00e3o morre. \u2620",
                        "\u00a7c\u00a7lEle se torna poder.");
                } else if (progress <= SUMMA_MESSAGES.length) {
                    // Progress 12 shows the twelfth and last message; the 13th kill evolves the
                    // stack.
                    player.sendSystemMessage(Component.literal(SUMMA_MESSAGES[progress - 1]));
                }
            })
        );
    }

    // -------------------------------------------------------------------------
    // Helper: envia uma tela de título para o cliente do jogador
    // -------------------------------------------------------------------------

    private static void sendEvolutionTitle(ServerPlayer player, String title, String subtitle) {
        // Timings are in ticks: 1 s fade in, 4 s stay and 2 s fade out. They are sent before the
        // text so they apply to this title.
        player.connection.send(new ClientboundSetTitlesAnimationPacket(20, 80, 40));
        player.connection.send(new ClientboundSetTitleTextPacket(Component.literal(title)));
        player.connection.send(new ClientboundSetSubtitleTextPacket(Component.literal(subtitle)));
    }
}
