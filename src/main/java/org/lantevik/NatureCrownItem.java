/*
 * Makes a leather helmet that doubles as a Curios accessory and runs one server-side effect
 * routine from either place. inventoryTick and curioTick both skip the client and then call
 * tickCrownEffects. That routine clears poison each tick and, on game ticks divisible by 300,
 * gives every living entity near the wearer one random short buff. Through Curios it also adds one
 * flat armour point, and the tooltip is built from translation keys.
 */
package org.lantevik;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class NatureCrownItem extends ArmorItem implements ICurioItem {

    private static final Random RANDOM = new Random();

    public NatureCrownItem(Properties properties) {
        super(ArmorMaterials.LEATHER, ArmorItem.Type.HELMET, properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (level.isClientSide || !(entity instanceof LivingEntity living)) return;
        // Only a crown worn on the head counts. The test compares item type rather than this
        // stack, so a crown that is merely carried does nothing alone.
        if (living.getItemBySlot(EquipmentSlot.HEAD).is(stack.getItem())) {
            tickCrownEffects(level, living);
        }
    }

    // --- Curios hooks ---

    @Override public boolean canEquip(SlotContext slotContext, ItemStack stack) { return true; }
    @Override public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) { return true; }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        if (!entity.level().isClientSide) tickCrownEffects(entity.level(), entity);
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = HashMultimap.create();
        modifiers.put(Attributes.ARMOR,
                new AttributeModifier(ResourceLocation.fromNamespaceAndPath("mystical", "nature_crown_armor"), 1.0, AttributeModifier.Operation.ADD_VALUE));
        return modifiers;
    }

    // --- Shared logic ---

    private void tickCrownEffects(Level level, LivingEntity living) {
        // Poison is removed on every processed tick, so new poison lasts at most until the next
        // one.
        if (living.hasEffect(MobEffects.POISON)) {
            living.removeEffect(MobEffects.POISON);
        }

        long time = level.getGameTime();
        // Game time rises by one each tick, so the aura fires once per 300 ticks, which is 15
        // seconds: at 600 it fires, and from 601 through 899 it does not.
        if (time % 300 == 0) {
            applyBeneficialAura(level, living);
        }
    }

    private void applyBeneficialAura(Level level, LivingEntity wearer) {
        // inflate(3.0) widens the box by 3 blocks on each side, and the wearer's own box lies
        // inside it, so the wearer is one of the targets.
        AABB box = wearer.getBoundingBox().inflate(3.0);
        List<LivingEntity> nearby = level.getEntitiesOfClass(LivingEntity.class, box);
        for (LivingEntity target : nearby) {
            // Each target rolls separately, so neighbours may get different buffs.
            MobEffectInstance effect = getRandomBeneficialEffect();
            target.addEffect(effect);
        }
    }

    private MobEffectInstance getRandomBeneficialEffect() {
        // nextInt(3) yields 0, 1 or 2 with equal odds, and 2 falls to default. Durations are in
        // ticks: regeneration 60 (3 seconds), speed and haste 200 (10 seconds), all at amplifier
        // 0, which is level I.
        return switch (RANDOM.nextInt(3)) {
            case 0 -> new MobEffectInstance(MobEffects.REGENERATION, 60, 0);
            case 1 -> new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 0);
            default -> new MobEffectInstance(MobEffects.DIG_SPEED, 200, 0);
        };
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("item.mystical.nature_crown.desc")
                .withStyle(s -> s.withColor(0xAA55AA).withItalic(true)));
        tooltip.add(Component.empty());
        tooltip.add(Component.translatable("item.mystical.nature_crown.effect1")
                .withStyle(s -> s.withColor(0x55FFFF)));
        tooltip.add(Component.translatable("item.mystical.nature_crown.effect2")
                .withStyle(s -> s.withColor(0x55FFFF)));
        tooltip.add(Component.translatable("item.mystical.nature_crown.armor")
                .withStyle(s -> s.withColor(0xAAAAAA)));
    }
}
