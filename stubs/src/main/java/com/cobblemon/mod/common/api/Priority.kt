// Stand-in for the host (Cobblemon): only what this mod uses.
package com.cobblemon.mod.common.api

enum class Priority { HIGH }
