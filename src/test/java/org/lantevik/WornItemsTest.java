/*
 * Checks the passive effects of worn items over ticks, worn either as curios with equip or in the
 * helmet slot with wear. Effects are read straight from the player or from summoned mobs, numbered
 * from 2.
 */
package org.lantevik;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;

class WornItemsTest {

    @Test
    void regenerationCharmsGiveTheirLevelWhileWornAndOnlyTaggedItemsFit() throws Exception {
        Game game = new Game();
        // Forty ticks are enough for the charm to apply regeneration. The strong charm shows 2 in
        // the same status line.
        assertTrue(game.play("equip mystical:regeneration_charm", "tick 40", "status").contains("regeneration 1 ("));
        assertTrue(game.play("unequip mystical:regeneration_charm", "equip mystical:strong_regeneration_charm", "tick 40", "status")
                .contains("regeneration 2 ("));
        // Only items that fit a curio slot can be equipped; the cellphone is refused with an error
        // line.
        assertTrue(game.play("equip mystical:cellphone").contains("[erro] nenhum slot de curio livre aceita mystical:cellphone"));
    }

    @Test
    void natureCrownClearsPoisonAndSharesItsAuraOnTheHeadOrAsACurio() throws Exception {
        Game game = new Game("summon pig");
        // Aura effects last 200 ticks at most, so after 300 ticks the pig only has those of the latest pulse.
        for (String wear : new String[] {"wear", "equip"}) {
            // Poison for 30 seconds is 600 ticks in Main's effect line, so its absence after 300
            // ticks shows the crown removed it.
            game.play(wear + " mystical:nature_crown", "effect poison 30", "tick 300");
            assertFalse(game.player.hasEffect(MobEffects.POISON), wear);
            assertFalse(game.entity(2).getActiveEffects().isEmpty(), wear);
        }
        // After the loop the crown is both on the head and in a curio slot. The 1 armor comes from
        // the curio, since unequipping that one and wearing a fresh head crown gives 0.
        assertEquals(1.0, game.player.getAttributeValue(Attributes.ARMOR));
        game.play("unequip mystical:nature_crown", "wear mystical:nature_crown");
        assertEquals(0.0, game.player.getAttributeValue(Attributes.ARMOR));
    }

    @Test
    void devonFaceSeesInTheDarkAndStrengthensNearEnemiesOrAtNight() throws Exception {
        Game game = new Game("equip mystical:devon_face", "tick");
        // After one tick the player has night vision, and with no enemy near there is no strength.
        assertTrue(game.player.hasEffect(MobEffects.NIGHT_VISION) && !game.player.hasEffect(MobEffects.DAMAGE_BOOST));
        game.play("summon zombie", "tick 39");
        // Within 39 ticks of the zombie appearing, it glows and the player is strengthened. The
        // hit of 10 then prints the asserted 11.41.
        assertTrue(game.entity(2).hasEffect(MobEffects.GLOWING) && game.player.hasEffect(MobEffects.DAMAGE_BOOST));
        assertTrue(game.play("hurt 10 by 2").contains("levou 11.41"));
        // Worn on the head at night, the face gives strength with no enemy around.
        assertTrue(new Game("wear mystical:devon_face", "time night", "tick").player.hasEffect(MobEffects.DAMAGE_BOOST));
    }

    @Test
    void luminariaDouradaMakesOthersNearbyGlow() throws Exception {
        Game game = new Game("equip mystical:luminaria_dourada", "summon pig", "tick 60");
        // Glowing goes to others nearby but not to the wearer.
        assertTrue(game.entity(2).hasEffect(MobEffects.GLOWING) && !game.player.hasEffect(MobEffects.GLOWING));
    }
}
