/*
 * Exercises items through their use and through the /mystical commands, each test scripting a
 * fresh Game and asserting on printed lines, cooldowns, inventories and attributes. Mining results
 * come from the stub console's mine formula. The cellphone's random outcomes are covered by
 * repeating its use many times.
 */
package org.lantevik;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class UseTest {

    @Test
    void resetCooldownsClearsTheThreeItemsAndBothCommandsNeedAnOperatorPlayer() throws Exception {
        Game game = new Game();
        List<Item> items = List.of(Mystical.CELLPHONE.get(), Mystical.STEAMPUNK_CLOCK.get(), Mystical.ODISSEU.get());
        items.forEach(item -> game.player.getCooldowns().addCooldown(item, 100));
        // With permission 0 the command is hidden and reads as unknown. The console source has
        // permission but no player, so it fails for that reason instead.
        for (String command : List.of("/mystical resetcooldowns", "/mystical evolve")) {
            assertTrue(game.play("op 0", command).contains("[erro] Comando desconhecido"), command);
            assertTrue(game.play("op 2", "console " + command).contains("[erro] É necessário um jogador"), command);
        }
        // Neither failure touched the cooldowns. The player stays at op 2 from the loop, so
        // permission level 2 is enough for the reset below.
        assertTrue(items.stream().allMatch(game.player.getCooldowns()::isOnCooldown));
        assertTrue(game.play("/mystical resetcooldowns").contains("[chat] As recargas dos itens místicos foram zeradas!"));
        assertTrue(items.stream().noneMatch(game.player.getCooldowns()::isOnCooldown));
    }

    @Test
    void evolveRewritesAHeldMarkAndNothingElse() throws Exception {
        Game game = new Game();
        // Evolving a held mark writes is_evolved and its progress: 7 for Vita Dei and 13 for Summa
        // Blasphemia.
        assertTrue(game.play("hold mystical:vita_dei", "/mystical evolve", "status")
                .contains("mão 1 mystical:vita_dei {mystical:is_evolved=true, mystical:evolution_progress=7}"));
        assertTrue(game.play("hold mystical:summa_blasphemia", "/mystical evolve", "status")
                .contains("mão 1 mystical:summa_blasphemia {mystical:is_evolved=true, mystical:evolution_progress=13}"));
        String failed = game.play("hold air", "/mystical evolve", "hold mystical:cellphone", "/mystical evolve", "status");
        // Two failures (air and the cellphone) split the text into three pieces. The cellphone
        // stack is printed with no components afterward.
        assertEquals(3, failed.split("\\[erro] Segure uma Vita Dei").length);
        assertTrue(failed.contains("mão 1 mystical:cellphone,"));
    }

    @Test
    void coralRingTurnsEachFishIntoOneOfItsOwnEffects() throws Exception {
        // Each entry is a fish and the two effects it may give, joined with | so it drops straight
        // into the regex.
        for (String fish : List.of("cod speed|haste", "salmon strength|jump_boost", "tropical_fish night_vision|invisibility",
                "pufferfish conduit_power|resistance")) {
            Game game = new Game("equip mystical:coral_ring", "hold " + fish.split(" ")[0], "finish");
            String effects = game.player.getActiveEffects().toString();
            // The list must hold exactly one effect, one of the pair, with a one-digit number and
            // a tick count.
            assertTrue(effects.matches("\\[(" + fish.split(" ")[1] + ") \\d \\(\\d+ ticks\\)]"), effects);
        }
        // Eating cod without the ring and eating bread with it both give no effect.
        assertTrue(new Game("hold cod", "finish", "equip mystical:coral_ring", "hold bread", "finish").player.getActiveEffects().isEmpty());
    }

    @Test
    void cellphoneGivesAWeaponNoSignalOrAnExplosionAndAlwaysACooldown() throws Exception {
        Game game = new Game("hold mystical:cellphone");
        String calls = "";
        // The second use in each round always meets the cooldown and the reset clears it, so every
        // round's text ends the same way. A hundred rounds are relied on to show all three
        // outcomes.
        for (int call = 0; call < 100; call++) {
            calls += game.play("use", "use", "/mystical resetcooldowns");
            assertTrue(calls.endsWith("[recarga] mystical:cellphone ainda em recarga\n> /mystical resetcooldowns\n"
                    + "[chat] As recargas dos itens místicos foram zeradas!\n"), calls);
        }
        assertTrue(calls.contains("Entrega feita: item.minecraft.") && calls.contains("Sem sinal...") && calls.contains("O celular explodiu!"));
        // The delivered weapon sits in inventory slot 1 and is marked temporary.
        assertTrue(game.player.getInventory().getItem(1).getOrDefault(Mystical.IS_TEMPORARY, false));
    }

    @Test
    void temporaryWeaponsBreakAfterAMeleeHitOrAnEndedUse() throws Exception {
        Game game = new Game("summon zombie");
        String shots = "";
        // Each way to end a use is tried with a temporary bow and then a plain one, swapped into
        // the main hand, with zombie 2 as the melee target.
        for (String end : List.of("attack 2 1", "release", "finish")) {
            ItemStack temporary = new ItemStack(Items.BOW);
            temporary.set(Mystical.IS_TEMPORARY, true);
            ItemStack plain = new ItemStack(Items.BOW);
            for (ItemStack held : List.of(temporary, plain)) {
                game.player.setItemSlot(EquipmentSlot.MAINHAND, held);
                shots += game.play(end);
            }
            // The temporary stack must be emptied in place, since the test checks the same object
            // it put in the hand.
            assertTrue(temporary.isEmpty() && !plain.isEmpty(), end);
        }
        // Three pieces means exactly two arrows were printed over all six runs.
        assertEquals(3, shots.split("\\[flecha]").length, shots);
    }

    @Test
    void forjaSilenteBoostsMiningFromTheMainHandAndShrinksWhoCarriesIt() throws Exception {
        Game game = new Game("hold mystical:forja_silente");
        // Iron speed 6 on obsidian (hardness 50) without the right tool gives 50 × 100 / 6 =
        // 833.3, rounded up to 834 ticks.
        String slow = "velocidade 6.00, 834 ticks, não dropa";
        assertTrue(game.play("mine obsidian").contains(slow));
        String boosted = game.play("use", "mine obsidian", "mine stone");
        // Boosted, obsidian counts as correctly mined: 50 × 30 / 108 = 13.9, rounded up to 14
        // ticks.
        assertTrue(boosted.contains("obsidian: velocidade 108.00, 14 ticks, dropa") && boosted.contains("stone: velocidade 9.00"), boosted);
        // A plain iron pickaxe in the main hand gets the slow result, so the boost goes with the
        // held Forja Silente.
        assertTrue(game.play("hold iron_pickaxe", "mine obsidian").contains(slow));
        // 199 ticks after the use the boost still holds, and the 200th tick (BOOST_TICKS) ends it.
        assertTrue(game.play("hold mystical:forja_silente", "tick 199", "mine obsidian").contains("velocidade 108.00"));
        assertTrue(game.play("tick", "mine obsidian").contains(slow));
        // The stand-in refuses a modifier added twice, as the game does.
        assertFalse(game.play("tick 20").contains("[erro]"));
        // After those ticks the carrier's scale is 0.7. Ten ticks without the pickaxe bring it
        // back to 1.0.
        assertEquals(0.7, game.player.getAttributeValue(Attributes.SCALE), 1e-6);
        game.play("hold iron_pickaxe", "tick 10");
        assertEquals(1.0, game.player.getAttributeValue(Attributes.SCALE));
    }
}
