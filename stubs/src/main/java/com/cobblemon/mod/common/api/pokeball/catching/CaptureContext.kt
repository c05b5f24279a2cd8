// Stand-in for the host (Cobblemon).
package com.cobblemon.mod.common.api.pokeball.catching

data class CaptureContext(val shakes: Int, val successful: Boolean, val critical: Boolean)
