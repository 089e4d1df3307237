/*
 * Checks what loading the mod registers and how it is shown: the config type, the item and data
 * component counts, the creative tab, translation keys, and where worn items are drawn. Registry
 * contents are filtered to the mod's namespace. The tab test relies on the filtered item order
 * matching the tab's listing order.
 */
package org.lantevik;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;

class LoadingTest {

    private static <T> List<T> modEntries(Registry<T> registry) {
        List<T> entries = new ArrayList<>();
        registry.forEach(entry -> { if (registry.getKey(entry).namespace().equals(Mystical.MODID)) entries.add(entry); });
        return entries;
    }

    @Test
    void modLoadsItsItemsComponentsAndConfig() throws Exception {
        assertEquals(ModConfig.Type.COMMON, ModLoader.load().get(Mystical.MODID).getConfigs().get(0).type());
        // The three components are evolution_progress, is_evolved and is_temporary, which the
        // other tests read.
        assertEquals(12, modEntries(BuiltInRegistries.ITEM).size());
        assertEquals(3, modEntries(BuiltInRegistries.DATA_COMPONENT_TYPE).size());
    }

    @Test
    void tabListsTheItemsInRegistrationOrder() throws Exception {
        StringBuilder names = new StringBuilder("[aba] Mystical (ícone mystical:regeneration_charm)\n");
        modEntries(BuiltInRegistries.ITEM).forEach(item -> names.append("[aba] ").append(item.getDescription().getString()).append('\n'));
        // The expected text starts with the echoed command. It assumes the mod's tab is the only
        // one in the creative tab registry, shown with its icon line.
        assertEquals("> tab\n" + names, new Game().play("tab"));
    }

    @Test
    void everyTranslationKeyHasAText() throws Exception {
        // The path is relative, so the test must run from the project root.
        String texts = Files.readString(Path.of("src/main/resources/assets/mystical/lang/en_us.json"));
        List<String> keys = new ArrayList<>(List.of("itemGroup.mystical"));
        modEntries(BuiltInRegistries.ITEM).forEach(item -> keys.add(item.getDescriptionId()));
        try (Stream<Path> sources = Files.walk(Path.of("src/main/java"))) {
            for (Path source : sources.filter(Files::isRegularFile).toList()) {
                // Only keys written as a string literal directly inside translatable( are found.
                // Keys built at run time are not checked.
                Matcher key = Pattern.compile("translatable\\(\\s*\"([^\"]+)\"").matcher(Files.readString(source));
                while (key.find()) keys.add(key.group(1));
            }
        }
        // The check is a plain substring search for the quoted key followed by a colon and one
        // space, so the JSON must use that spacing.
        keys.forEach(key -> assertTrue(texts.contains("\"" + key + "\": "), key));
    }

    @Test
    void wornMarksAndHeadItemsAreDrawnWhereTheyBelong() throws Exception {
        String drawn = new Game().play("equip mystical:regeneration_charm", "equip mystical:nature_crown", "equip mystical:vita_dei",
                "render", "unequip mystical:nature_crown", "unequip mystical:vita_dei", "equip mystical:devon_face",
                "equip mystical:summa_blasphemia", "render");
        // Head items are drawn with the HEAD context and body marks with FIXED. The printed
        // positions equal WornItemRenderer's translate offsets for each place.
        for (String item : List.of("nature_crown (HEAD) em 0.00 -0.25 0.00\n", "vita_dei (FIXED) em 0.00 0.25 -0.16\n",
                "devon_face (HEAD) em 0.00 -0.25 0.00\n", "summa_blasphemia (FIXED) em 0.00 0.25 -0.16\n")) {
            assertTrue(drawn.contains("[desenho] mystical:" + item), drawn);
        }
        // The charm has no registered renderer, so Main prints that it is not drawn.
        assertTrue(drawn.contains("regeneration_charm não é desenhado"));
    }
}
