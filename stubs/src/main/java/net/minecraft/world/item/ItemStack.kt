// Stand-in for the host (Minecraft): only what this mod uses.
package net.minecraft.world.item

data class Item(val id: String)

data class ItemStack(val item: Item)
