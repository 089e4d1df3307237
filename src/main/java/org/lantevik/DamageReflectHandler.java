/*
 * After damage has landed, hits back at the living attacker when the victim wears the Summa
 * Blasphemia curio. It deals a share of the final damage as thorns damage, and evolved stacks also
 * apply Wither. When the reflected hit kills the attacker and the victim is a server player, it
 * reports the kill to MarkEvolutionHandler.
 */
package org.lantevik;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import top.theillusivec4.curios.api.CuriosApi;

@EventBusSubscriber(modid = "mystical")
public class DamageReflectHandler {

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        LivingEntity victim = event.getEntity();
        DamageSource source = event.getSource();

        // getEntity returns the responsible entity, so the owner of a projectile is hit back, not
        // the projectile.
        Entity attacker = source.getEntity();
        if (attacker == null || !(attacker instanceof LivingEntity livingAttacker)) return;

        // The reflected hit is itself thorns damage, so this stops two wearers from reflecting at
        // each other without end.
        if (source.is(DamageTypes.THORNS)) return;

        CuriosApi.getCuriosInventory(victim).ifPresent(handler ->
                handler.findFirstCurio(Mystical.SUMMA_BLASPHEMIA.get()).ifPresent(slotResult -> {
                    ItemStack stack = slotResult.stack();
                    boolean isEvolved = stack.getOrDefault(Mystical.IS_EVOLVED, false);

                    // Uses the post-reduction damage; for example, 10 damage with a ratio of 0.25
                    // reflects 2.5.
                    float reflectedDamage = event.getNewDamage() * SummaBlasphemiaItem.getReflectRatio(stack);

                    if (reflectedDamage > 0) {
                        livingAttacker.hurt(victim.damageSources().thorns(victim), reflectedDamage);

                        // 100 ticks is 5 seconds; amplifier 1 makes it Wither II.
                        if (isEvolved) livingAttacker.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 1));

                        // Checked right after the hurt call, so only a kill caused by this
                        // reflection counts.
                        if (livingAttacker.isDeadOrDying() && victim instanceof ServerPlayer serverVictim) {
                            MarkEvolutionHandler.onReflectionKill(serverVictim);
                        }
                    }
                })
        );
    }
}
