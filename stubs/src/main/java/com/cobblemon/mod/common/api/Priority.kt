// Stand-in for the host (Cobblemon).
package com.cobblemon.mod.common.api

enum class Priority { HIGH }
