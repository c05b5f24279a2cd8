// Stand-in for the host (Cobblemon).
package com.cobblemon.mod.common.api.events.pokeball

import com.cobblemon.mod.common.api.pokeball.PokeBall
import com.cobblemon.mod.common.api.pokeball.catching.CaptureContext
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.world.entity.LivingEntity

/**
 * A plain class here; Cobblemon's is a thrown entity.
 */
class PokeBallEntity(val pokeBall: PokeBall)

class PokeBallCaptureCalculatedEvent(
    val thrower: LivingEntity,
    val pokemonEntity: PokemonEntity,
    val pokeBallEntity: PokeBallEntity,
    var captureResult: CaptureContext,
)

class PokemonCatchRateEvent(var catchRate: Float)
