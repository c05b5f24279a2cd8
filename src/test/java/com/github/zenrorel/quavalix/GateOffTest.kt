/*
 * Loads the mod with a config that sets only a negative BonusCatchRate, then checks that the
 * handlers are registered and that encounters are left unchanged.
 */
package com.github.zenrorel.quavalix

import com.cobblemon.mod.common.api.events.CobblemonEvents
import example.Encounter
import example.loadMod
import java.io.File
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class GateOffTest {
    init {
        File("config/quavalix").mkdirs()
        // Keys left out keep the defaults that QuavaLixConfig's constructor sets.
        File("config/quavalix/config.json").writeText("""{"InPokemonBattle": {"BonusCatchRate": -0.5}}""")
        loadMod()
    }

    @Test fun modLoadRegistersTheThreeHandlers() {
        with(CobblemonEvents) {
            listOf(BATTLE_STARTED_PRE, POKEMON_CATCH_RATE, POKE_BALL_CAPTURE_CALCULATED).forEach { assertEquals(1, it.subscribers.size) }
        }
    }

    @Test fun minHPForBattleOfOneAndANegativeBonusChangeNothing() {
        val encounter = Encounter("Pikachu", 60, 60)
        assertFalse(encounter.battle().isCanceled)
        // The negative bonus leaves 45 unchanged rather than lowering it to 45 × 0.5 = 22.5.
        assertEquals(45f, encounter.catchRate(45f))
    }
}
