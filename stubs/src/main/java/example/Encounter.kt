// Example host, not part of the mod: loads it as the loader would and plays one wild encounter.
package example

import com.cobblemon.mod.common.api.battles.model.actor.ActorType
import com.cobblemon.mod.common.api.battles.model.actor.EntityBackedBattleActor
import com.cobblemon.mod.common.api.battles.model.actor.PokemonBattle
import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.battles.BattleStartedEvent
import com.cobblemon.mod.common.api.events.pokeball.PokeBallCaptureCalculatedEvent
import com.cobblemon.mod.common.api.events.pokeball.PokeBallEntity
import com.cobblemon.mod.common.api.events.pokeball.PokemonCatchRateEvent
import com.cobblemon.mod.common.api.pokeball.PokeBall
import com.cobblemon.mod.common.api.pokeball.PokeBalls
import com.cobblemon.mod.common.api.pokeball.catching.CaptureContext
import com.cobblemon.mod.common.entity.pokemon.Pokemon
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.entity.pokemon.Species
import net.minecraft.server.level.Inventory
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer

/** Constructs the mod's class by name, as the loader does. */
fun loadMod(): Any = Class.forName("com.github.zenrorel.quavalix.QuavaLix").getDeclaredConstructor().newInstance()

/** One player and one wild Pokémon; each call posts one event as Cobblemon would. */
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

    /** The host's own roll is not modelled: the throw is calculated as a catch, then posted. */
    fun capture(ball: PokeBall) = PokeBallCaptureCalculatedEvent(player, wild, PokeBallEntity(ball), CaptureContext(3, true, false))
        .also(CobblemonEvents.POKE_BALL_CAPTURE_CALCULATED::post).captureResult
}

/** Arguments: species hp maxHp ball, e.g. Pikachu 30 60 poke_ball. */
fun main(args: Array<String>) {
    System.setProperty("log4j2.level", "INFO")
    loadMod()
    val encounter = Encounter(args.getOrElse(0) { "Pikachu" }, args.getOrElse(1) { "30" }.toInt(), args.getOrElse(2) { "60" }.toInt())
    val balls = with(PokeBalls) { listOf(pokeBall, masterBall, ancientOriginBall, quickBall, safariBall) }
    val ball = balls.first { it.name == args.getOrElse(3) { "poke_ball" } }
    println("battle cancelled: ${encounter.battle().isCanceled}")
    println("catch rate 45.0 becomes ${encounter.catchRate(45f)}")
    println("capture result: ${encounter.capture(ball)}")
    encounter.player.messages.forEach { println("message: ${it.string}") }
    println("inventory: ${encounter.player.inventory.items}")
}
