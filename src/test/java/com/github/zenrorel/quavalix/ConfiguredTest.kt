/*
 * Checks each setting of a hand-written config file and message file by playing simulated
 * encounters against the loaded mod. With the PER_CLASS lifecycle the init block runs once,
 * writing both files before loadMod constructs the mod class by reflection. Two tests delete a
 * file and load it again to check that the defaults are written back.
 */
package com.github.zenrorel.quavalix

import com.cobblemon.mod.common.api.pokeball.PokeBalls
import example.Encounter
import example.loadMod
import java.io.File
import net.minecraft.world.item.ItemStack
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.TestInstance
import quavalix.*

@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ConfiguredTest {
    private fun file(name: String) = File("config/quavalix", name).apply { parentFile.mkdirs() }

    init {
        file("config.json").writeText("""{
            "BeforePokemonBattle": {"MinHPForBattle": 0.4},
            "InPokemonBattle": {"MinHPForCapture": 0, "BonusCatchRate": 0.5, "AllowMasterBall": true},
            "General": {"WorldBlacklist": ["nether"], "DimensionBlacklist": ["minecraft:the_end"],
                "PokemonWhitelist": ["pikachu", "eevee"], "PokemonBlacklist": ["eevee"]}}""")
        file("messages.json").writeText("""{"weaken": "Weaken it", "tooStrong": "%s resists"}""")
        loadMod()
    }

    // ItemStack is a data class, so this fresh stack equals any other poke ball stack the mod
    // hands back.
    private val ball = ItemStack(PokeBalls.pokeBall.item())

    @Test fun settingsAreReadAndAMissingFileIsWrittenWithDefaults() {
        assertEquals(0.4f, ConfigLoader.loadConfig().BeforePokemonBattle.MinHPForBattle)
        file("config.json").delete()
        ConfigLoader.loadConfig()
        assertTrue(file("config.json").readText().contains("\"MinHPForCapture\": 0.2"))
    }

    @Test fun messagesAreReadAndAMissingFileIsWrittenWithDefaults() {
        assertEquals("%s resists", MessageLoader.loadConfig().tooStrong)
        file("messages.json").delete()
        MessageLoader.loadConfig()
        assertTrue(file("messages.json").readText().contains(MessageConfig().weaken))
    }

    @Test fun battleAboveTheBarIsCancelledWithTheWeakenMessage() {
        // 30 of 60 HP is 0.5 of full health, above the MinHPForBattle of 0.4, so the battle is
        // expected to be cancelled.
        val encounter = Encounter("Pikachu", 30, 60)
        assertTrue(encounter.battle().isCanceled)
        assertEquals(listOf("§cWeaken it§f"), encounter.player.messages.map { it.string })
    }

    @Test fun pvpAndWeakenedPokemonMayBattle() {
        assertFalse(Encounter("Pikachu", 60, 60).battle(pvw = false).isCanceled)
        // 24 of 60 HP is exactly 0.4, which this test expects to be allowed.
        assertFalse(Encounter("Pikachu", 24, 60).battle().isCanceled)
    }

    // Only Pikachu is gated here: Bulbasaur is not on PokemonWhitelist, and Eevee, though
    // whitelisted, is also on PokemonBlacklist.
    @Test fun listedWorldsDimensionsAndSpeciesSkipBothGates() {
        for (encounter in listOf(
            Encounter("Pikachu", 60, 60, world = "nether"),
            Encounter("Pikachu", 60, 60, dimension = "minecraft:the_end"),
            Encounter("Bulbasaur", 60, 60),
            Encounter("Eevee", 60, 60),
        )) {
            assertFalse(encounter.battle().isCanceled)
            assertTrue(encounter.capture(PokeBalls.pokeBall).successful)
        }
    }

    @Test fun captureAboveTheBarFailsWithTheMessageAndGivesTheBallBack() {
        // 2 of 100 HP is 0.02, above the 0.01 capture bar, so the throw is expected to fail.
        val encounter = Encounter("Pikachu", 2, 100)
        assertFalse(encounter.capture(PokeBalls.pokeBall).successful)
        assertEquals(listOf("§6Pikachu§f resists"), encounter.player.messages.map { it.string })
        assertEquals(listOf(ball), encounter.player.inventory.items)
    }

    @Test fun captureRules() {
        // A MinHPForCapture of 0 is taken as 0.01.
        assertTrue(Encounter("Pikachu", 1, 200).capture(PokeBalls.pokeBall).successful)
        assertTrue(Encounter("Pikachu", 60, 60).capture(PokeBalls.masterBall).successful)
        assertFalse(Encounter("Pikachu", 60, 60).capture(PokeBalls.quickBall).successful)
        // With no slots, Inventory.add returns false, so the returned ball is expected among the
        // dropped stacks.
        val full = Encounter("Pikachu", 60, 60, slots = 0)
        full.capture(PokeBalls.pokeBall)
        assertEquals(listOf(ball), full.player.dropped)
    }

    // A base rate of 45 raised by a BonusCatchRate of 0.5 gives 45 × 1.5 = 67.5.
    @Test fun bonusRaisesTheCatchRate() = assertEquals(67.5f, Encounter("Pikachu", 60, 60).catchRate(45f))
}
