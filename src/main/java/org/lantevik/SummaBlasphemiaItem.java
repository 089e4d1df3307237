/*
 * Makes a Curios accessory that canUnequip refuses to release and that can be equipped by using
 * it. Its reflect ratio and its tooltip both read the IS_EVOLVED component, and an absent value
 * means not evolved. An evolved stack gives 0.50 and shows the evolved lines; otherwise it gives
 * 0.30 and shows progress toward MarkEvolutionHandler.SUMMA_THRESHOLD.
 */
package org.lantevik;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class SummaBlasphemiaItem extends Item implements ICurioItem {

    private static final float REFLECT_RATIO = 0.30f;
    private static final float REFLECT_RATIO_EVOLVED = 0.50f;

    public SummaBlasphemiaItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canUnequip(SlotContext slotContext, ItemStack stack) {
        // Returning false blocks unequipping through Curios for every slot and entity.
        return false;
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }

    public static float getReflectRatio(ItemStack stack) {
        // A stack with no IS_EVOLVED value counts as not evolved, so a fresh stack returns 0.30.
        return stack.getOrDefault(Mystical.IS_EVOLVED, false) ? REFLECT_RATIO_EVOLVED : REFLECT_RATIO;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        boolean evolved = stack.getOrDefault(Mystical.IS_EVOLVED, false);
        // Progress defaults to 0 when the component is absent, so an untouched stack shows 0
        // against the threshold.
        int progress = stack.getOrDefault(Mystical.EVOLUTION_PROGRESS, 0);

        tooltip.add(Component.translatable("item.mystical.summa_blasphemia.desc")
                .withStyle(s -> s.withColor(0xAA55AA).withItalic(true)));
        tooltip.add(Component.empty());
        if (evolved) {
            tooltip.add(Component.translatable("item.mystical.summa_blasphemia.effect_evolved")
                    .withStyle(s -> s.withColor(0xFF5555)));
            tooltip.add(Component.translatable("item.mystical.summa_blasphemia.evolved")
                    .withStyle(s -> s.withColor(0xAA0000).withBold(true)));
        } else {
            tooltip.add(Component.translatable("item.mystical.summa_blasphemia.effect")
                    .withStyle(s -> s.withColor(0x55FFFF)));
            // The evolution threshold is the progress target shown to the player. It is passed as
            // the second translation argument.
            tooltip.add(Component.translatable("item.mystical.summa_blasphemia.progress", progress, MarkEvolutionHandler.SUMMA_THRESHOLD)
                    .withStyle(s -> s.withColor(0x555555).withItalic(true)));
        }
        // The cursed and kept lines are added in both branches, always last.
        tooltip.add(Component.translatable("item.mystical.summa_blasphemia.cursed")
                .withStyle(s -> s.withColor(0xAA0000)));
        tooltip.add(Component.translatable("item.mystical.summa_blasphemia.kept")
                .withStyle(s -> s.withColor(0xAA0000)));
    }
}
