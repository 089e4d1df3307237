/*
 * Gives the ForjaSilente pickaxe a timed active mode and shrinks anyone carrying it. markActive
 * stores, per player, the game tick at which the mode expires. While that tick lies in the future
 * and the pickaxe is in the main hand, harvest checks pass for any block, and mining is 18 times
 * faster on obsidian and crying obsidian and 1.5 times faster elsewhere. Separately, every 10
 * ticks on the server, a scale modifier is added to players holding the pickaxe anywhere in their
 * inventory or curios, and removed once they do not.
 */
package org.lantevik;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@EventBusSubscriber(modid = "mystical")
public class ForjaSilenteHandler {

    /**
     * Maps player UUID to the absolute game tick at which the active mode ends; expired entries
     * are removed only by onHarvestCheck.
     */
    private static final Map<UUID, Long> ACTIVE_PLAYERS = new ConcurrentHashMap<>();
    private static final ResourceLocation SCALE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("mystical", "forja_scale");

    public static void markActive(Player player, int durationTicks) {
        // For example, game time 1000 with a duration of 200 stores 1200, leaving the mode active
        // for ticks 1000 through 1199.
        ACTIVE_PLAYERS.put(player.getUUID(), player.level().getGameTime() + durationTicks);
    }

    @SubscribeEvent
    public static void onHarvestCheck(PlayerEvent.HarvestCheck event) {
        Player player = event.getEntity();

        Long expiryTick = ACTIVE_PLAYERS.get(player.getUUID());

        if (expiryTick != null) {
            if (player.level().getGameTime() < expiryTick) {
                // Only the main hand counts; a pickaxe in the off hand gives no bonus.
                if (player.getMainHandItem().getItem() instanceof ForjaSilenteItem) {
                    event.setCanHarvest(true);
                }
            } else {
                // Lazy cleanup of an expired entry; onBreakSpeed merely ignores expired entries.
                ACTIVE_PLAYERS.remove(player.getUUID());
            }
        }
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();

        Long expiryTick = ACTIVE_PLAYERS.get(player.getUUID());

        if (expiryTick != null && player.level().getGameTime() < expiryTick) {
            if (player.getMainHandItem().getItem() instanceof ForjaSilenteItem) {
                if (event.getState().is(Blocks.OBSIDIAN) || event.getState().is(Blocks.CRYING_OBSIDIAN)) {
                    // For example, an original speed of 8 becomes 144.
                    event.setNewSpeed(event.getOriginalSpeed() * 18.0f);
                }
                else {
                    event.setNewSpeed(event.getOriginalSpeed() * 1.5f);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide) return;

        // Throttles the scan to once every 10 ticks, half a second.
        if (player.tickCount % 10 != 0) return;

        // Array so the curios lambda below can set it
        boolean[] hasBoundPickaxe = {false};

        // getContainerSize covers the main slots, armour and off hand.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.getItem() instanceof ForjaSilenteItem) {
                hasBoundPickaxe[0] = true;
            }
        }

        CuriosApi.getCuriosInventory(player).ifPresent(curios -> {
            for (Map.Entry<String, ICurioStacksHandler> entry : curios.getCurios().entrySet()) {
                IDynamicStackHandler handler = entry.getValue().getStacks();
                for (int i = 0; i < handler.getSlots(); i++) {
                    ItemStack stack = handler.getStackInSlot(i);
                    if (stack.getItem() instanceof ForjaSilenteItem) {
                        hasBoundPickaxe[0] = true;
                    }
                }
            }
        });

        // Null when the player has no SCALE attribute, in which case nothing changes.
        var scaleInstance = player.getAttribute(Attributes.SCALE);
        if (scaleInstance != null) {
            boolean hasModifier = scaleInstance.getModifier(SCALE_MODIFIER_ID) != null;

            if (hasBoundPickaxe[0] && !hasModifier) {
                // Adds −0.3 to a base scale of 1.0, giving 0.7. The modifier is permanent, so the
                // hasModifier check is what keeps it from being added twice.
                scaleInstance.addPermanentModifier(new AttributeModifier(SCALE_MODIFIER_ID, -0.3, AttributeModifier.Operation.ADD_VALUE));
            } else if (!hasBoundPickaxe[0] && hasModifier) {
                scaleInstance.removeModifier(SCALE_MODIFIER_ID);
            }
        }
    }
}
