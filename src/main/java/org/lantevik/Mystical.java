/*
 * Mod entry point that declares every registry entry and wires up the event buses. Items, the
 * creative tab and three data component types are held in deferred registers whose suppliers only
 * run once the constructor has attached those registers to the mod bus. The constructor also
 * subscribes this instance to the game bus for command registration and server start, and
 * registers the common config. On the client, a nested subscriber binds Curios renderers to four
 * of the items. The evolution components defined here are read and written by
 * `MarkEvolutionHandler` and by the `evolve` command.
 */
package org.lantevik;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.lantevik.client.DawnCrownRenderer;
import org.lantevik.client.DevonFaceRenderer;
import org.lantevik.client.SummaBlasphemiaRenderer;
import org.lantevik.client.VitaDeiRenderer;
import org.slf4j.Logger;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/**
 * The annotation value must equal `MODID`, which is the namespace of every entry registered below,
 * for example `mystical:vita_dei`.
 */
@Mod(Mystical.MODID)
public class Mystical {
    public static final String MODID = "mystical";
    private static final Logger LOGGER = LogUtils.getLogger();

    // -------------------------------------------------------------------------
    // Registros
    // -------------------------------------------------------------------------

    public static final DeferredRegister.Items ITEMS =
        DeferredRegister.createItems(MODID);

    /**
     * Holds the single `mystical_tab` entry that lists this mod's items in creative mode.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Holds the item data components below. These are typed values attached to individual stacks,
     * so two copies of the same item can carry different values.
     */
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
        DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, MODID);

    // -------------------------------------------------------------------------
    // Data Components (persistentes e sincronizados pela rede)
    // -------------------------------------------------------------------------

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> IS_TEMPORARY =
        DATA_COMPONENT_TYPES.register("is_temporary",
            () -> DataComponentType.<Boolean>builder()
                .persistent(Codec.BOOL)
                .networkSynchronized(ByteBufCodecs.BOOL)
                .build());

    /**
     * Being persistent saves the flag with the stack, and being network-synchronized sends it to
     * clients. Readers use `getOrDefault(..., false)`, so a missing component means not evolved.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> IS_EVOLVED =
        DATA_COMPONENT_TYPES.register("is_evolved",
            () -> DataComponentType.<Boolean>builder()
                .persistent(Codec.BOOL)
                .networkSynchronized(ByteBufCodecs.BOOL)
                .build());

    /**
     * Stored per stack, so a second copy of a mark starts counting from 0 independently.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> EVOLUTION_PROGRESS =
        DATA_COMPONENT_TYPES.register("evolution_progress",
            () -> DataComponentType.<Integer>builder()
                .persistent(Codec.INT)
                .networkSynchronized(ByteBufCodecs.INT)
                .build());

    // -------------------------------------------------------------------------
    // Itens
    // -------------------------------------------------------------------------

    public static final DeferredItem<Item> REGENERATION_CHARM = ITEMS.register(
        "regeneration_charm",
        () -> new MysticalCurioItem(0, new Item.Properties().stacksTo(1))
    );

    /**
     * The amplifier is zero-based, so 1 gives Regeneration II while the plain charm's 0 gives
     * Regeneration I.
     */
    public static final DeferredItem<Item> STRONG_REGENERATION_CHARM = ITEMS.register(
        "strong_regeneration_charm",
        () -> new MysticalCurioItem(1, new Item.Properties().stacksTo(1))
    );

    /**
     * Each supplier runs during registration, not here. Calling `VITA_DEI.get()` before the item
     * registry has been filled fails, which is why every use sits inside events or lambdas.
     */
    public static final DeferredItem<Item> VITA_DEI = ITEMS.register(
        "vita_dei",
        () -> new VitaDeiItem(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> SUMMA_BLASPHEMIA = ITEMS.register(
        "summa_blasphemia",
        () -> new SummaBlasphemiaItem(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> CORAL_RING = ITEMS.register(
        "coral_ring",
        () -> new CoralRingItem(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> STEAMPUNK_CLOCK = ITEMS.register(
        "steampunk_clock",
        () -> new SteampunkClockItem(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> NATURE_CROWN = ITEMS.register(
        "nature_crown",
        () -> new NatureCrownItem(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> DEVON_FACE = ITEMS.register(
        "devon_face",
        () -> new DevonFaceItem(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> CELLPHONE = ITEMS.register(
        "cellphone",
        () -> new CellphoneItem(new Item.Properties().stacksTo(1))
    );

    /**
     * Unlike its neighbours, this item takes its properties from its own `createProperties`
     * factory rather than `stacksTo(1)`; `FORJA_SILENTE` below does the same.
     */
    public static final DeferredItem<Item> ODISSEU = ITEMS.register(
        "odisseu",
        () -> new OdisseuItem(OdisseuItem.createProperties())
    );

    public static final DeferredItem<Item> LUMINARIA_DOURADA = ITEMS.register(
        "luminaria_dourada",
        () -> new LuminariaDouradaItem(new Item.Properties().stacksTo(1))
    );

    public static final DeferredItem<Item> FORJA_SILENTE = ITEMS.register(
        "forja_silente",
        () -> new ForjaSilenteItem(ForjaSilenteItem.createProperties())
    );

    // -------------------------------------------------------------------------
    // Creative Mode Tab
    // -------------------------------------------------------------------------

    public static final DeferredHolder<
        CreativeModeTab,
        CreativeModeTab
    > MYSTICAL_TAB = CREATIVE_MODE_TABS.register("mystical_tab", () ->
        CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.mystical"))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> REGENERATION_CHARM.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // The order of these calls is the order shown in the tab. An item registered above
                // but not added here does not appear in this tab.
                output.accept(REGENERATION_CHARM.get());
                output.accept(STRONG_REGENERATION_CHARM.get());
                output.accept(VITA_DEI.get());
                output.accept(SUMMA_BLASPHEMIA.get());
                output.accept(CORAL_RING.get());
                output.accept(STEAMPUNK_CLOCK.get());
                output.accept(NATURE_CROWN.get());
                output.accept(DEVON_FACE.get());
                output.accept(CELLPHONE.get());
                output.accept(ODISSEU.get());
                output.accept(LUMINARIA_DOURADA.get());
                output.accept(FORJA_SILENTE.get());
            })
            .build()
    );

    // -------------------------------------------------------------------------
    // Construtor
    // -------------------------------------------------------------------------

    public Mystical(IEventBus modEventBus, ModContainer modContainer) {
        // `commonSetup` only logs, but it must be hooked to the mod bus, since
        // `FMLCommonSetupEvent` does not fire on the game bus.
        modEventBus.addListener(this::commonSetup);

        // Each deferred register must be attached to the mod bus, or its suppliers never run and
        // every holder's `get()` fails.
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        DATA_COMPONENT_TYPES.register(modEventBus);

        // This subscribes the instance's `@SubscribeEvent` methods to game-bus events such as
        // command registration and server start. Those events are not posted on the mod bus.
        NeoForge.EVENT_BUS.register(this);

        // Registers the `COMMON` config whose spec `Config.SPEC` provides.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Mystical mod carregado!");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Command registration fires again whenever the dispatcher is rebuilt, so the command tree
        // must be built from scratch on each call.
        MysticalCommands.register(event);
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Mystical - servidor iniciado!");
    }

    // -------------------------------------------------------------------------
    // Renderers (apenas cliente)
    // -------------------------------------------------------------------------

    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // `enqueueWork` defers the Curios renderer registrations to the main thread after the
            // parallel setup phase.
            event.enqueueWork(() -> {
                CuriosRendererRegistry.register(
                    SUMMA_BLASPHEMIA.get(), SummaBlasphemiaRenderer::new);
                CuriosRendererRegistry.register(
                    VITA_DEI.get(), VitaDeiRenderer::new);
                CuriosRendererRegistry.register(
                    DEVON_FACE.get(), DevonFaceRenderer::new);
                // The crown is paired with `DawnCrownRenderer`; only these four items get a Curios
                // renderer in this method.
                CuriosRendererRegistry.register(
                    NATURE_CROWN.get(), DawnCrownRenderer::new);
            });

            // This logs as soon as the work is queued, which can be before the renderers above are
            // registered.
            LOGGER.info("Mystical - cliente iniciado!");
        }
    }
}
