// Stand-in for the host (NeoForge).
package net.neoforged.fml.common

/** Marks the class that the loader constructs; value is the mod id. */
@Retention(AnnotationRetention.RUNTIME)
annotation class Mod(val value: String)
