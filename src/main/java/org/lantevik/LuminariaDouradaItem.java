/*
 * Curios accessory that, while worn, keeps every other living entity near its wearer glowing, and
 * builds a tooltip of four colored sections. Each server tick `curioTick` exits early on the
 * client and on any tick count that is not a multiple of 60. Otherwise it collects living entities
 * in a box around the wearer and gives each of them a hidden Glowing effect. Because the effect
 * lasts longer than the pulse interval, targets stay lit without gaps while they remain in range.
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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class LuminariaDouradaItem extends Item implements ICurioItem {

    public LuminariaDouradaItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquip(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        Level level = entity.level();

        // Effects are only applied on the logical server, which syncs them to clients; running
        // this on the client as well would duplicate the scan.
        if (level.isClientSide) return;

        // The pulse runs every 60 ticks while the effect lasts 80. Example: applied at tick 60, it
        // would end at 140, but it is refreshed at 120, so there is a 20-tick overlap.
        if (entity.tickCount % 60 != 0) return;

        // `inflate(25)` grows the box by 25 blocks on every side. The search area is therefore a
        // box about 50 blocks wider than the wearer, not a sphere, and its corners reach farther
        // than 25 blocks.
        AABB area = entity.getBoundingBox().inflate(25);
        List<LivingEntity> nearbyEntities = level.getEntitiesOfClass(LivingEntity.class, area);

        for (LivingEntity target : nearbyEntities) {
            // The wearer is inside its own box, so without this check it would glow too.
            if (target == entity) continue;

            // Revelar entidades próximas com brilho
            target.addEffect(new MobEffectInstance(MobEffects.GLOWING, 80, 0, false, false, false));
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The first line is the description. The three headed sections that follow are each
        // separated by an empty component and pair a bold heading with a grey body line; colors
        // are given as RGB values.
        tooltip.add(Component.translatable("item.mystical.luminaria_dourada.desc").withStyle(s -> s.withColor(0xFFD700)));
        tooltip.add(Component.empty());
        tooltip.add(Component.translatable("item.mystical.luminaria_dourada.overthinking").withStyle(s -> s.withColor(0xAAAAFF).withBold(true)));
        tooltip.add(Component.translatable("item.mystical.luminaria_dourada.overthinking_desc").withStyle(s -> s.withColor(0xAAAAAA)));
        tooltip.add(Component.empty());
        tooltip.add(Component.translatable("item.mystical.luminaria_dourada.escape").withStyle(s -> s.withColor(0x55FF55).withBold(true)));
        tooltip.add(Component.translatable("item.mystical.luminaria_dourada.escape_desc").withStyle(s -> s.withColor(0xAAAAAA)));
        tooltip.add(Component.empty());
        tooltip.add(Component.translatable("item.mystical.luminaria_dourada.surprise").withStyle(s -> s.withColor(0xFF5555).withBold(true)));
        tooltip.add(Component.translatable("item.mystical.luminaria_dourada.surprise_desc").withStyle(s -> s.withColor(0xAAAAAA)));
    }
}
