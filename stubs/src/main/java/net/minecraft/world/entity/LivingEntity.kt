// Stand-in for the host (Minecraft): only what this mod uses.
package net.minecraft.world.entity

open class LivingEntity(val health: Float, val maxHealth: Float)
