// Stand-in for the host (Cobblemon).
package com.cobblemon.mod.common.api.events.battles

import com.cobblemon.mod.common.api.battles.model.actor.PokemonBattle

class BattleStartedEvent {
    class Pre(val battle: PokemonBattle) {
        var isCanceled = false
            private set
        fun cancel() { isCanceled = true }
    }
}
