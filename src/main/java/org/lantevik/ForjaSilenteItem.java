package org.lantevik;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

/**
 * An iron pickaxe, so obsidian only drops for it while ForjaSilenteHandler's boost is on. Carrying it shrinks the
 * player, which the handler does too.
 */
public class ForjaSilenteItem extends PickaxeItem {

    /**
     * 200 ticks (10 s) of boosted mining per use. There is no cooldown, so a use can renew it at once.
     */
    private static final int BOOST_TICKS = 200;

    public ForjaSilenteItem(Properties properties) {
        super(Tiers.IRON, properties);
    }

    public static Properties createProperties() {
        return new Item.Properties().stacksTo(1);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Both sides, as the client breaks the block at its own speed and the server checks it.
        ForjaSilenteHandler.markActive(player, BOOST_TICKS);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
