/*
 * Tests the damage-side items by scripting one Game per test and asserting on the printed lines,
 * chat messages and health that result. Each test keeps its Game, so equipped marks, cooldowns and
 * entity numbers carry over between its play calls. Mobs are numbered from 2 in the order they are
 * summoned. The exact numbers and Portuguese messages in the printed text are part of what is
 * checked.
 */
package org.lantevik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;

import top.theillusivec4.curios.api.CuriosApi;

class DamageTest {

    @Test
    void summaReflectsHitsButNotThornsEvolvesByReflectionKillsAndStaysOn() throws Exception {
        // 'use' has to move the held mark into a curio slot, since the unequip line below expects
        // it worn. The zombie, at its vanilla 20 health, drops to 17.05 after its 10-damage hit,
        // so 2.95 is sent back to it.
        Game game = new Game("hold mystical:summa_blasphemia", "use", "summon zombie", "hurt 10 by 2");
        assertEquals(17.05, game.entity(2).getHealth(), .01);
        assertTrue(game.play("unequip mystical:summa_blasphemia").contains("não pode ser retirado"));
        // Thorns damage from the zombie leaves it at the same 17.05, so this thorns hit is not
        // sent back.
        game.player.hurt(game.player.damageSources().thorns(game.entity(2)), 5);
        assertEquals(17.05, game.entity(2).getHealth(), .01);

        // After a heal, 16 from the player leaves zombie 2 at 17.05 - 16 = 1.05, so the next
        // reflected hit kills it, and that kill prints the formatted progress line.
        assertTrue(game.play("heal", "attack 2 16", "hurt 10 by 2").contains("[chat] §4§oO sangue chama sangue."));
        // Progress is set straight to 12 on the worn stack, one kill short of the 13 that
        // /mystical evolve writes in UseTest. The next reflection kill therefore prints the
        // evolution title.
        CuriosApi.getCuriosInventory(game.player).orElseThrow().findFirstCurio(Mystical.SUMMA_BLASPHEMIA.get()).orElseThrow()
                .stack().set(Mystical.EVOLUTION_PROGRESS, 12);
        assertTrue(game.play("heal", "summon zombie", "attack 3 18", "hurt 10 by 3").contains("TitleTextPacket[text=§4§l☠ O pecado não morre. ☠]"));
        // Once evolved, the reflected hit is printed as thorns damage of 4.92, no chat line
        // appears, and the attacker is left with Wither.
        String evolved = game.play("heal", "summon zombie", "attack 4 16", "hurt 10 by 4");
        assertTrue(evolved.contains("zombie 4 levou 4.92 (thorns)") && !evolved.contains("[chat]"), evolved);
        assertTrue(game.entity(4).hasEffect(MobEffects.WITHER));
    }

    @Test
    void vitaDeiCountsOnlySurvivedHitsOfTwoOrMoreThatLeaveOneHealth() throws Exception {
        // Neither a hit that leaves 1.5 health nor one of 1 damage counts, so the loop's first hit shows the first line.
        Game game = new Game("equip mystical:vita_dei", "hurt 18.5", "hurt 1");
        // Each round heals to full and then takes 19.5, which leaves 0.5 health and counts.
        String hits = "";
        for (int hit = 0; hit < 8; hit++) hits += game.play("heal", "hurt 19.5");
        assertTrue(hits.contains("[chat] §5§o...a marca pulsa.") && hits.contains("O pacto está quase completo..."), hits);
        // Splitting on the packet name gives two pieces for one occurrence, so the title is sent
        // once in eight counting hits. The status line expects progress 7 after those eight hits.
        assertEquals(2, hits.split("SetTitleTextPacket").length);
        assertTrue(game.play("status").contains("vita_dei {mystical:evolution_progress=7, mystical:is_evolved=true}"));
    }

    @Test
    void odisseuLeavesItsUserVulnerableForTenSeconds() throws Exception {
        // The second use in a row is refused by the cooldown. The first 10-damage hit lands while
        // vulnerable. After a heal and 200 ticks (VULNERABLE_TICKS), the same hit is back to
        // normal: 9.92 × 1.3 ≈ 12.90, the 30% of OdisseuItem.
        String hits = new Game("equip mystical:nature_crown", "summon zombie")
                .play("hold mystical:odisseu", "use", "use", "hurt 10 by 2", "heal", "tick 200", "hurt 10 by 2");
        assertTrue(hits.contains("[recarga] mystical:odisseu") && hits.contains("levou 12.90") && hits.contains("levou 9.92"), hits);
    }

    @Test
    void luminariaDouradaStrikesFirstAndEscapesOnceInNinetySeconds() throws Exception {
        Game game = new Game("equip mystical:luminaria_dourada", "summon zombie", "summon zombie");
        // Zombie 2 is attacked before it has hurt the player and takes 12.79 from 10. Zombie 3
        // hurts the player first and takes 9.84. The 15-damage hit after a heal does not trigger
        // the escape.
        String hits = game.play("attack 2 10", "hurt 2 by 3", "attack 3 10", "heal", "hurt 15 by 3");
        assertTrue(hits.contains("zombie 2 levou 12.79") && hits.contains("zombie 3 levou 9.84") && !hits.contains("[teleporte]"), hits);
        // A 17-damage hit from full health leaves 3, and that one teleports the player.
        assertTrue(game.play("heal", "hurt 17 by 3").contains("A Luminária Dourada tirou você do perigo!"));
        // Distance is measured from x 0.5, z 0.5, where the test expects the player to start. The
        // escape must land 12 to 19 blocks away at the same height of 64.
        double distance = Math.hypot(game.player.getX() - 0.5, game.player.getZ() - 0.5);
        assertTrue(distance >= 12 && distance <= 19 && game.player.getY() == 64, "" + distance);
        // Straight after the escape it is unavailable. 1800 ticks (90 seconds at 20 ticks a
        // second) bring it back.
        assertFalse(game.play("heal", "hurt 17 by 3").contains("[teleporte]"));
        assertTrue(game.play("tick 1800", "heal", "hurt 17 by 3").contains("[teleporte]"));
    }
}
