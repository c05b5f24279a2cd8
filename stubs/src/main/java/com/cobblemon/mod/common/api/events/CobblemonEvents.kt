// Stand-in for the host (Cobblemon).
package com.cobblemon.mod.common.api.events

import com.cobblemon.mod.common.api.Priority
import com.cobblemon.mod.common.api.events.battles.BattleStartedEvent
import com.cobblemon.mod.common.api.events.pokeball.PokeBallCaptureCalculatedEvent
import com.cobblemon.mod.common.api.events.pokeball.PokemonCatchRateEvent

class EventObservable<T> {
    val subscribers = mutableListOf<(T) -> Unit>()
    /**
     * Ignores priority, so handlers run in subscription order, whereas Cobblemon orders them by
     * priority.
     */
    fun subscribe(priority: Priority, handler: (T) -> Unit) { subscribers += handler }
    fun post(event: T) = subscribers.forEach { it(event) }
}

object CobblemonEvents {
    val POKEMON_CATCH_RATE = EventObservable<PokemonCatchRateEvent>()
    val POKE_BALL_CAPTURE_CALCULATED = EventObservable<PokeBallCaptureCalculatedEvent>()
    val BATTLE_STARTED_PRE = EventObservable<BattleStartedEvent.Pre>()
}
