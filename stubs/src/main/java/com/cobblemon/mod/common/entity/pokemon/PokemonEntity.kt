// Stand-in for the host (Cobblemon).
package com.cobblemon.mod.common.entity.pokemon

import net.minecraft.world.entity.LivingEntity

/** toString() is the id that the species lists hold, e.g. pikachu. */
class Species(val name: String) {
    override fun toString() = name.lowercase()
}

class Pokemon(val species: Species, val currentHealth: Int, val maxHealth: Int)

class PokemonEntity(val pokemon: Pokemon) :
    LivingEntity(pokemon.currentHealth.toFloat(), pokemon.maxHealth.toFloat())
