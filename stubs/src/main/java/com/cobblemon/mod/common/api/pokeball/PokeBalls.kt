// Stand-in for the host (Cobblemon).
package com.cobblemon.mod.common.api.pokeball

import net.minecraft.world.item.Item

class PokeBall(val name: String) {
    fun item() = Item(name)
}

/**
 * Only five balls here; Cobblemon registers many more.
 */
object PokeBalls {
    val pokeBall = PokeBall("poke_ball")
    val masterBall = PokeBall("master_ball")
    val ancientOriginBall = PokeBall("ancient_origin_ball")
    val quickBall = PokeBall("quick_ball")
    val safariBall = PokeBall("safari_ball")
}
