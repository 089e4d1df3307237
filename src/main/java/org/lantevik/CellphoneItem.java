/*
 * Implements a right-click item whose server-side use rolls a number from 0 to 99 and picks one of
 * three outcomes. A roll below 70 hands the player a random weapon, marked with the IS_TEMPORARY
 * data component. A roll from 70 to 89 applies Weakness and Slowness. Anything higher causes a
 * blockless explosion with Nausea and fire. The weapon pool is a static list built once from the
 * item registry on first demand and then shared by every instance. Every server-side use ends with
 * a two-minute cooldown on this item.
 */
package org.lantevik;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;

public class CellphoneItem extends Item {
    private static final Random RANDOM = new Random();
    private static List<Item> WEAPON_CACHE = null;

    public CellphoneItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide) {
            // nextInt(100) yields 0..99, so the thresholds split outcomes 70/20/10: 0-69 weapon,
            // 70-89 no signal, 90-99 explosion.
            int chance = RANDOM.nextInt(100);

            if (chance < 70) {
                Item randomWeapon = getRandomWeapon();
                // Null only when the cached pool is empty; then nothing is given or announced, but
                // the cooldown below still applies.
                if (randomWeapon != null) {
                    ItemStack weaponStack = new ItemStack(randomWeapon);
                    weaponStack.set(Mystical.IS_TEMPORARY.get(), true);

                    // When the inventory cannot take the whole stack, the remainder is dropped
                    // into the world so the weapon is not lost.
                    if (!player.getInventory().add(weaponStack)) player.drop(weaponStack, false);

                    player.displayClientMessage(Component.translatable("chat.mystical.cellphone_success",
                            randomWeapon.getDescription()), true);

                    // A null player argument makes the sound audible to everyone nearby, the user
                    // included.
                    level.playSound(null, player.getX(), player.getY(), player.getZ(),
                            SoundEvents.NOTE_BLOCK_BELL.value(), SoundSource.PLAYERS, 1.0f, 1.0f);
                }
            } else if (chance < 90) {
                // 200 ticks is 10 seconds at 20 ticks per second; amplifier 0 is level I.
                player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, 0));
                player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 0));
                player.displayClientMessage(Component.translatable("chat.mystical.cellphone_no_signal"), true);
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.VILLAGER_NO, SoundSource.PLAYERS, 1.0f, 1.0f);
            } else {
                // Power 1.5 with no fire, and ExplosionInteraction.NONE keeps blocks intact.
                level.explode(null, player.getX(), player.getY(), player.getZ(), 1.5f, false, Level.ExplosionInteraction.NONE);
                // Nausea lasts 300 ticks (15 s) and the 60 fire ticks burn for 3 seconds.
                player.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 300, 0));
                player.setRemainingFireTicks(60);
                player.displayClientMessage(Component.translatable("chat.mystical.cellphone_explode"), true);
            }

            // Runs after all three branches, including the case where no weapon could be found.
            player.getCooldowns().addCooldown(this, 2400); // 2 min
        }
        // sidedSuccess reports SUCCESS on the client and CONSUME on the server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * The pool is filled only on the first call and never rebuilt, so items registered later are
     * not included.
     */
    private Item getRandomWeapon() {
        if (WEAPON_CACHE == null) {
            WEAPON_CACHE = new ArrayList<>();
            for (Item item : BuiltInRegistries.ITEM) {
                if (isWeapon(item) && item != Items.AIR) WEAPON_CACHE.add(item);
            }
        }
        if (WEAPON_CACHE.isEmpty()) return null;
        return WEAPON_CACHE.get(RANDOM.nextInt(WEAPON_CACHE.size()));
    }

    /**
     * The name checks match any item whose runtime class simple name contains these substrings, so
     * modded weapons outside the listed vanilla types can qualify too.
     */
    private boolean isWeapon(Item item) {
        // Check if it is a standard weapon or its class name contains Mace/Scythe/Hammer
        return item instanceof SwordItem || item instanceof AxeItem ||
                item instanceof TridentItem || item instanceof BowItem ||
                item instanceof CrossbowItem ||
                item.getClass().getSimpleName().contains("Mace") ||
                item.getClass().getSimpleName().contains("Scythe") ||
                item.getClass().getSimpleName().contains("Hammer");
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("item.mystical.cellphone.description"));
        tooltip.add(Component.translatable("item.mystical.cellphone.warning"));
    }
}
