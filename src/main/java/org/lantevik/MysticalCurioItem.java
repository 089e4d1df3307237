/*
 * Curios charm that keeps its wearer under Regeneration at an amplifier fixed when the item is
 * constructed. On the server, every 40 ticks, `curioTick` reapplies a 60-tick effect, so the
 * effect is refreshed before it can expire. The amplifier also selects which pair of tooltip
 * translation keys is shown.
 */
package org.lantevik;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class MysticalCurioItem extends Item implements ICurioItem {

    private final int effectAmplifier;

    /**
     * This constructor builds its own single-stack properties; `Mystical` registers the charms
     * through the two-argument one.
     */
    public MysticalCurioItem(int effectAmplifier) {
        super(new Item.Properties().stacksTo(1));
        this.effectAmplifier = effectAmplifier;
    }

    public MysticalCurioItem(int effectAmplifier, Properties properties) {
        super(properties);
        this.effectAmplifier = effectAmplifier;
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        // Because the 40-tick interval is shorter than the 60-tick duration, there is a 20-tick
        // overlap and the effect never lapses while the charm is worn.
        if (!entity.level().isClientSide && entity.tickCount % 40 == 0) {
            // The two `false` flags mark the effect as non-ambient and hide its particles.
            entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, effectAmplifier, false, false));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Any amplifier other than 0, not just 1, gets the strong charm's text.
        if (effectAmplifier == 0) {
            tooltip.add(Component.translatable("item.mystical.regeneration_charm.desc")
                    .withStyle(s -> s.withColor(0xAA55AA).withItalic(true)));
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("item.mystical.regeneration_charm.effect")
                    .withStyle(s -> s.withColor(0x55FFFF)));
        } else {
            tooltip.add(Component.translatable("item.mystical.strong_regeneration_charm.desc")
                    .withStyle(s -> s.withColor(0xAA55AA).withItalic(true)));
            tooltip.add(Component.empty());
            tooltip.add(Component.translatable("item.mystical.strong_regeneration_charm.effect")
                    .withStyle(s -> s.withColor(0x55FFFF)));
        }
    }
}
