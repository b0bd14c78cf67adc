/*
 * Each initialize call runs ReadAllMessagesUseCase.execute exactly once.
 */
package app.startup

import app.ReadAllMessagesUseCase

object StartupInitializer {
    fun initialize() {
        ReadAllMessagesUseCase.execute()
    }
}
