// Stand-in for the host (Minecraft).
package net.minecraft.world.entity

open class LivingEntity(val health: Float, val maxHealth: Float)
