// Example host, not part of the mod: loads it as the loader would and plays one wild encounter.
package example

import com.cobblemon.mod.common.api.battles.model.actor.*
import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.battles.BattleStartedEvent
import com.cobblemon.mod.common.api.events.pokeball.*
import com.cobblemon.mod.common.api.pokeball.*
import com.cobblemon.mod.common.api.pokeball.catching.CaptureContext
import com.cobblemon.mod.common.entity.pokemon.*
import net.minecraft.server.level.*

fun loadMod(): Any = Class.forName("com.github.zenrorel.quavalix.QuavaLix").getDeclaredConstructor().newInstance()

/** Each call posts one event as Cobblemon would. */
class Encounter(
    species: String, hp: Int, maxHp: Int,
    world: String = "world", dimension: String = "minecraft:overworld", slots: Int = 36,
) {
    val player = ServerPlayer(ServerLevel(world, dimension), Inventory(slots))
    val wild = PokemonEntity(Pokemon(Species(species), hp, maxHp))

    fun battle(pvw: Boolean = true): BattleStartedEvent.Pre {
        val actors = listOf(EntityBackedBattleActor(ActorType.PLAYER, player), EntityBackedBattleActor(ActorType.WILD, wild))
        return BattleStartedEvent.Pre(PokemonBattle(pvw, listOf(player), actors)).also(CobblemonEvents.BATTLE_STARTED_PRE::post)
    }

    fun catchRate(base: Float) = PokemonCatchRateEvent(base).also(CobblemonEvents.POKEMON_CATCH_RATE::post).catchRate

    /** The host's own roll is not modelled: the throw is calculated as a catch. */
    fun capture(ball: PokeBall) = PokeBallCaptureCalculatedEvent(player, wild, PokeBallEntity(ball), CaptureContext(3, true, false))
        .also(CobblemonEvents.POKE_BALL_CAPTURE_CALCULATED::post).captureResult
}

fun main(args: Array<String>) {
    System.setProperty("log4j2.level", "INFO")
    loadMod()
    val (species, hp, maxHp, ballName) = args.toList() + listOf("Pikachu", "30", "60", "poke_ball").drop(args.size)
    val encounter = Encounter(species, hp.toInt(), maxHp.toInt())
    val ball = with(PokeBalls) { listOf(pokeBall, masterBall, ancientOriginBall, quickBall, safariBall) }.first { it.name == ballName }
    println("battle cancelled: ${encounter.battle().isCanceled}")
    println("catch rate 45.0 becomes ${encounter.catchRate(45f)}")
    println("capture result: ${encounter.capture(ball)}")
    encounter.player.messages.forEach { println("message: ${it.string}") }
    println("inventory: ${encounter.player.inventory.items}")
}
