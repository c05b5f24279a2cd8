/*
 * Enforces health rules on wild Pokémon battles and captures through Cobblemon event handlers, all
 * registered at high priority. Before a wild battle starts, it cancels the battle when the wild
 * Pokémon's health fraction is above the configured minimum. After a ball's capture is calculated,
 * it overrides the result and returns the ball when the target's health fraction is above the
 * capture threshold. Both checks first skip blacklisted worlds and dimensions, and species that
 * fail the whitelist or blacklist. A configured bonus can also raise catch rates.
 */
package com.github.zenrorel.quavalix

import com.cobblemon.mod.common.api.Priority
import com.cobblemon.mod.common.api.battles.model.actor.ActorType
import com.cobblemon.mod.common.api.battles.model.actor.EntityBackedBattleActor
import com.cobblemon.mod.common.api.events.CobblemonEvents
import com.cobblemon.mod.common.api.events.battles.BattleStartedEvent
import com.cobblemon.mod.common.api.events.pokeball.PokeBallCaptureCalculatedEvent
import com.cobblemon.mod.common.api.events.pokeball.PokemonCatchRateEvent
import com.cobblemon.mod.common.api.pokeball.PokeBalls
import com.cobblemon.mod.common.api.pokeball.catching.CaptureContext
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import quavalix.ConfigLoader
import quavalix.MessageLoader
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.ItemStack

object BattleListener {

    /**
     * Loaded once, the first time this object is used. Later reassigning QuavaLix.config or
     * QuavaLix.messages does not change what this listener reads.
     */
    private val config = ConfigLoader.loadConfig()
    private val messages = MessageLoader.loadConfig()

    fun register() {
        CobblemonEvents.POKEMON_CATCH_RATE.subscribe(Priority.HIGH, this::onPokemonCatchRate)
        CobblemonEvents.POKE_BALL_CAPTURE_CALCULATED.subscribe(Priority.HIGH, this::onPokemonCapture)
        CobblemonEvents.BATTLE_STARTED_PRE.subscribe(Priority.HIGH, this::onBattleStarted)
    }

    /**
     * Run each time a battle starts
     */
    fun onBattleStarted(event: BattleStartedEvent.Pre) {
        val battle = event.battle

        // Ignore: PvP/Trainer Battle
        if (!battle.isPvW) { return; }

        // Ignore: Disabled requirement to battle
        if (config.BeforePokemonBattle.MinHPForBattle >= 1) { return; }

        // Ignore: World Blacklist
        val player: ServerPlayer = battle.players.firstOrNull() ?: return
        val serverLevel = player.level() as ServerLevel
        // Blacklist entries are matched exactly against the chunk map's storage name.
        val currentWorldName = serverLevel.chunkSource.chunkMap.storageName
        if (config.General.WorldBlacklist.contains(currentWorldName)) { return; }

        // Ignore: Dimension Blacklist
        val currentDimension = player.level().dimension().location().toString()
        if (config.General.DimensionBlacklist.contains(currentDimension)) { return; }

        // Takes the first wild actor backed by a PokemonEntity; if none exists, the battle goes
        // ahead unchecked.
        val pokemonEntity = battle.actors
            .filter { it.type == ActorType.WILD }
            .filterIsInstance<EntityBackedBattleActor<*>>()
            .mapNotNull { it.entity }
            .filterIsInstance<PokemonEntity>()
            .firstOrNull() ?: return

        // Ignore: Pokemon Whitelist/Blacklist
        val pokemon = pokemonEntity.pokemon
        val pokemonIdentifier = pokemon.species.toString()
        // An empty whitelist admits every species; a non-empty one admits only the listed
        // identifiers, which are then still checked against the blacklist.
        if (config.General.PokemonWhitelist.isNotEmpty()) {
            val inWhitelist = config.General.PokemonWhitelist.contains(pokemonIdentifier)
            if (!inWhitelist) { return; }
        }
        if (config.General.PokemonBlacklist.contains(pokemonIdentifier)) { return; }

        // Uses the entity's health. For example, 15 of 20 gives 0.75; with MinHPForBattle at 0.5
        // that is above the limit, so the player is warned and the battle is cancelled.
        val healthPercentage = pokemonEntity.health.toDouble() / pokemonEntity.maxHealth
        if (healthPercentage > config.BeforePokemonBattle.MinHPForBattle) {
            player.sendSystemMessage(format("§c${messages.weaken}§f"))
            event.cancel()
        }
    }

    /**
     * Run each time a pokeball is thrown
     */
    fun onPokemonCapture(event: PokeBallCaptureCalculatedEvent) {
        // Ignore: Thrower is not a player
        val playerEntity = event.thrower
        if (playerEntity !is ServerPlayer) { return; }

        // Ignore: World Blacklist
        val serverLevel = playerEntity.level() as ServerLevel
        val currentWorldName = serverLevel.chunkSource.chunkMap.storageName
        if (config.General.WorldBlacklist.contains(currentWorldName)) { return; }

        // Ignore: Dimension Blacklist
        val currentDimension = playerEntity.level().dimension().location().toString()
        if (config.General.DimensionBlacklist.contains(currentDimension)) { return; }

        // Ignore: Pokeball Whitelist
        val pokeBall = event.pokeBallEntity.pokeBall
        // Each of these ball types, when allowed in config, bypasses the health rule and keeps its
        // normal capture result.
        if (config.InPokemonBattle.AllowMasterBall && pokeBall == PokeBalls.masterBall) { return; }
        if (config.InPokemonBattle.AllowOriginBall && pokeBall == PokeBalls.ancientOriginBall) { return; }
        if (config.InPokemonBattle.AllowQuickBall && pokeBall == PokeBalls.quickBall) { return; }
        if (config.InPokemonBattle.AllowSafariBall && pokeBall == PokeBalls.safariBall) { return; }

        val pokeEntity = event.pokemonEntity
        val pokemonIdentifier = pokeEntity.pokemon.species.toString()
        val pokemonName = pokeEntity.pokemon.species.name

        // Ignore: Pokemon Whitelist/Blacklist
        if (config.General.PokemonWhitelist.isNotEmpty()) {
            val inWhitelist = config.General.PokemonWhitelist.contains(pokemonIdentifier)
            if (!inWhitelist) { return; }
        }
        if (config.General.PokemonBlacklist.contains(pokemonIdentifier)) { return; }

        // Uses the Pokémon's stored current and max health, not the entity's health as the battle
        // check does.
        val healthPercentage = pokeEntity.pokemon.currentHealth.toDouble() / pokeEntity.pokemon.maxHealth
        // Clamped to 0.01..1, so 0 becomes 0.01 and 1.5 becomes 1. With 0.25, a Pokémon at 30/100
        // (0.3) fails and the capture is overridden, while one at 25/100 passes.
        val healthRequirement = config.InPokemonBattle.MinHPForCapture.coerceIn(0.01f, 1f)
        val healthRequirementMet = healthRequirement >= healthPercentage;
        if (!healthRequirementMet) {
            // Replaces the calculated capture result with this fixed context.
            event.captureResult = CaptureContext(1, false, false);
            playerEntity.sendSystemMessage(format(messages.tooStrong, "§6${pokemonName}§f"))

            // Give the ball back to the player
            val returnedPokeball = ItemStack(pokeBall.item())
            if (!playerEntity.inventory.add(returnedPokeball)) {
                playerEntity.drop(returnedPokeball, false)
            }
        }
    }

    /**
     * Run for checking catch rate
     */
    fun onPokemonCatchRate(event: PokemonCatchRateEvent) {
        val bonus = config.InPokemonBattle.BonusCatchRate
        if (bonus <= 0) { return; }
        // Multiplies by one plus the bonus: a rate of 45 with a bonus of 0.5 becomes 67.5. A bonus
        // of zero or less leaves the rate unchanged.
        event.catchRate = event.catchRate * (1 + bonus)
    }

    /**
     * Fills the template with String.format and wraps the result as a literal component, so the
     * text is shown as given rather than looked up as a translation key.
     */
    private fun format(template: String, vararg args: Any?): Component {
        val formatted = String.format(template, *args)
        return Component.literal(formatted)
    }
}
