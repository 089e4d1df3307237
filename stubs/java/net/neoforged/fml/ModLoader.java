// Stand-in for FancyModLoader: finds the mod through its neoforge.mods.toml, constructs it, registers its event
// subscribers, fills the registries, runs the setup events and reads the mod's language file and Curios data.
package net.neoforged.fml;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

import top.theillusivec4.curios.common.CuriosInventory;

public final class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final Map<String, ModContainer> MODS = new LinkedHashMap<>();

    /** Loads the mods once per run, as the client does at start; the console and the tests share them. */
    public static synchronized Map<String, ModContainer> load() throws Exception {
        if (!MODS.isEmpty()) return MODS;
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        Path root = Path.of(classLoader.getResource(MODS_TOML).toURI()).getParent().getParent();
        Set<String> modIds = modIds(root.resolve(MODS_TOML));
        List<String> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(Files::isRegularFile).map(file -> root.relativize(file).toString().replace('\\', '/')).sorted().toList();
        }

        // Vanilla entries are registered before any mod's.
        MethodHandles.lookup().ensureInitialized(Items.class);
        MethodHandles.lookup().ensureInitialized(MobEffects.class);

        Map<String, Class<?>> modClasses = new LinkedHashMap<>();
        Map<Class<?>, EventBusSubscriber> subscribers = new LinkedHashMap<>();
        for (String file : files) {
            if (!file.endsWith(".class")) continue;
            Class<?> type = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, classLoader);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                if (!modIds.contains(mod.value())) throw new IllegalStateException("@Mod(\"" + mod.value() + "\") is not declared in " + MODS_TOML);
                modClasses.put(mod.value(), type);
            }
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null) subscribers.put(type, subscriber);
        }

        for (Map.Entry<String, Class<?>> mod : modClasses.entrySet()) {
            IEventBus modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer();
            // Only the (IEventBus, ModContainer) constructor is accepted; NeoForge also takes
            // other mixes of these arguments, a Dist, or none.
            mod.getValue().getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            // The console is the client, with its integrated server, so client-only subscribers load too.
            subscribers.forEach((type, subscriber) -> {
                if (subscriber.modid().equals(mod.getKey()) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                }
            });
            // Only these three registries get a RegisterEvent, while NeoForge posts one for every
            // registry, so entries for any other registry are never added.
            modBus.post(new RegisterEvent(Registries.DATA_COMPONENT_TYPE, BuiltInRegistries.DATA_COMPONENT_TYPE));
            modBus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
            modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new FMLClientSetupEvent()).runEnqueuedWork();
            MODS.put(mod.getKey(), container);
        }
        for (String file : files) {
            // Only en_us is read, whatever language a player would pick.
            if (file.matches("assets/[^/]+/lang/en_us\\.json")) Language.getInstance().load(root.resolve(file));
            CuriosInventory.load(file, root.resolve(file));
        }
        return MODS;
    }

    /** The ids under [[mods]]; ids under [[dependencies.*]] name other mods. */
    private static Set<String> modIds(Path toml) throws IOException {
        Set<String> ids = new HashSet<>();
        String section = "";
        // Reads the file line by line rather than as full TOML, so only a one-line modId = "..."
        // under a [[mods]] header counts.
        for (String line : Files.readAllLines(toml)) {
            line = line.trim();
            if (line.startsWith("[")) section = line;
            else if (section.equals("[[mods]]") && line.matches("modId\\s*=\\s*\"[^\"]+\".*")) ids.add(line.split("\"")[1]);
        }
        return ids;
    }
}
