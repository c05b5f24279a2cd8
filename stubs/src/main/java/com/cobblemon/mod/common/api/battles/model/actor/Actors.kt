// Stand-in for the host (Cobblemon).
package com.cobblemon.mod.common.api.battles.model.actor

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.LivingEntity

/**
 * Cobblemon's enum also has NPC, which this stub omits.
 */
enum class ActorType { PLAYER, WILD }

open class BattleActor(val type: ActorType)

class EntityBackedBattleActor<T : LivingEntity>(type: ActorType, val entity: T?) : BattleActor(type)

class PokemonBattle(val isPvW: Boolean, val players: List<ServerPlayer>, val actors: List<BattleActor>)
