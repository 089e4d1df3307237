package org.lantevik;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class OdisseuItem extends Item {

    /**
     * 200 ticks (10 s) of taking 30% more damage, through OdisseuHandler.
     */
    private static final int VULNERABLE_TICKS = 200;
    /**
     * 2400 ticks (2 min), the same as the cellphone. /mystical resetcooldowns clears it.
     */
    private static final int COOLDOWN_TICKS = 2400;

    public OdisseuItem(Properties properties) {
        super(properties);
    }

    public static Properties createProperties() {
        return new Item.Properties().stacksTo(1);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Server-only, like the cellphone, so the mark and the cooldown are set once.
        if (!level.isClientSide) {
            OdisseuHandler.markVulnerable(player, VULNERABLE_TICKS);
            player.getCooldowns().addCooldown(this, COOLDOWN_TICKS);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
