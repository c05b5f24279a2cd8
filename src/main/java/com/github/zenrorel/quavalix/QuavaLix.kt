/*
 * Serves as the NeoForge mod entry point. When the class loads, it logs a line, loads config and
 * messages, and then registers the battle listener, because companion initializers run in source
 * order.
 */
package com.github.zenrorel.quavalix

import quavalix.ConfigLoader
import quavalix.QuavaLixConfig
import quavalix.MessageConfig
import quavalix.MessageLoader
import net.neoforged.fml.common.Mod
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

@Mod(QuavaLix.MOD_ID)
class QuavaLix {
    companion object {
        const val MOD_ID = "quavalix"
        val LOGGER: Logger = LogManager.getLogger()

        /**
         * Initializer blocks run once, when the class is first loaded
         */
        init {
            LOGGER.info("QuavaLix initialized")
        }

        var config: QuavaLixConfig = ConfigLoader.loadConfig()
        var messages: MessageConfig = MessageLoader.loadConfig()

        init {
            BattleListener.register()
        }
    }
}
