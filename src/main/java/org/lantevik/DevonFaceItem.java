/*
 * Implements a leather helmet that also works as a Curios accessory. Both wearing paths run the
 * same server-side effect routine every tick. As armour, inventoryTick passes only when a head
 * slot holds this item; as a curio, curioTick fires for any slot. The routine keeps night vision
 * on the wearer and, every 40 game ticks, makes enemies and other players within 10 blocks glow.
 * It grants Strength at night or when an enemy is nearby. Worn as a curio, the item also adds one
 * point of armour through an attribute modifier.
 */
package org.lantevik;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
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
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class DevonFaceItem extends ArmorItem implements ICurioItem {

    public DevonFaceItem(Properties pProperties) {
        super(ArmorMaterials.LEATHER, Type.HELMET, pProperties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (!level.isClientSide && entity instanceof LivingEntity living) {
            // inventoryTick reaches stacks in every inventory section, so this check limits the
            // effects to a helmet actually worn on the head.
            if (living.getItemBySlot(EquipmentSlot.HEAD).is(stack.getItem())) {
                tickDevonEffects(level, living);
            }
        }
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        // Allows the item in any curio slot offered to it.
        return true;
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity living = slotContext.entity();
        if (!living.level().isClientSide) {
            tickDevonEffects(living.level(), living);
        }
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack stack) {
        Multimap<Holder<Attribute>, AttributeModifier> modifiers = HashMultimap.create();
        modifiers.put(Attributes.ARMOR, new AttributeModifier(
                ResourceLocation.fromNamespaceAndPath("mystical", "devon_face_armor"),
                1.0,
                AttributeModifier.Operation.ADD_VALUE
        ));
        return modifiers;
    }

    private void tickDevonEffects(Level level, LivingEntity wearer) {
        // Reapplied every tick at 240 ticks, which keeps it above the 200-tick point where night
        // vision starts flickering. The false flags hide particles and the HUD icon.
        wearer.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 240, 0, false, false, false));

        boolean isNight = level.isNight();
        // Grows the box by 10 blocks in every direction around the wearer.
        AABB area = wearer.getBoundingBox().inflate(10.0);
        List<LivingEntity> nearbyLiving = level.getEntitiesOfClass(LivingEntity.class, area);

        boolean enemyNearby = false;

        for (LivingEntity e : nearbyLiving) {
            if (e == wearer) continue;

            if (e instanceof Enemy || e instanceof Player) {
                // Refreshes every 40 ticks (2 s) with a 60-tick duration, so the outline does not
                // lapse between refreshes.
                if (level.getGameTime() % 40 == 0) {
                    e.addEffect(new MobEffectInstance(MobEffects.GLOWING, 60, 0, false, false));
                }
                // Players are made to glow but do not count toward the Strength condition.
                if (e instanceof Enemy) enemyNearby = true;
            }
        }

        if (isNight || enemyNearby) {
            wearer.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 0, false, false, true));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // A styled description line, a blank spacer, three effect lines in one colour and a
        // penalty line in another.
        tooltip.add(Component.translatable("item.mystical.devon_face.desc").withStyle(style -> style.withColor(0xAA55AA).withItalic(true)));
        tooltip.add(Component.empty());
        tooltip.add(Component.translatable("item.mystical.devon_face.effect1").withStyle(style -> style.withColor(0x55FFFF)));
        tooltip.add(Component.translatable("item.mystical.devon_face.effect2").withStyle(style -> style.withColor(0x55FFFF)));
        tooltip.add(Component.translatable("item.mystical.devon_face.effect3").withStyle(style -> style.withColor(0x55FFFF)));
        tooltip.add(Component.translatable("item.mystical.devon_face.penalty").withStyle(style -> style.withColor(0xFF5555)));
    }
}
