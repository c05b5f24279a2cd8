// Stand-in for the host (Cobblemon): only what this mod uses.
package com.cobblemon.mod.common.api.pokeball.catching

data class CaptureContext(val shakes: Int, val successful: Boolean, val critical: Boolean)
