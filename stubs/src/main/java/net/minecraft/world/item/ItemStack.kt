// Stand-in for the host (Minecraft).
package net.minecraft.world.item

data class Item(val id: String)

data class ItemStack(val item: Item)
