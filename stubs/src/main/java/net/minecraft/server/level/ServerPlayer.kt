// Stand-in for the host (Minecraft).
package net.minecraft.server.level

import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

class ServerLevel(storageName: String, private val dimension: String) {
    class ChunkMap(val storageName: String)
    class ChunkSource(val chunkMap: ChunkMap)
    class Key(private val id: String) {
        fun location() = id
    }
    val chunkSource = ChunkSource(ChunkMap(storageName))
    fun dimension() = Key(dimension)
}

class Inventory(private val slots: Int) {
    val items = mutableListOf<ItemStack>()
    /**
     * Each stack takes its own slot, whereas Minecraft's inventory merges stackable items into
     * existing stacks.
     */
    fun add(stack: ItemStack) = items.size < slots && items.add(stack)
}

class ServerPlayer(private val level: ServerLevel, val inventory: Inventory) : LivingEntity(20f, 20f) {
    val messages = mutableListOf<Component>()
    val dropped = mutableListOf<ItemStack>()
    fun level() = level
    fun sendSystemMessage(message: Component) { messages += message }
    fun drop(stack: ItemStack, throwRandomly: Boolean) { dropped += stack }
}
