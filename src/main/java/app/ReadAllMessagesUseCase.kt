package app

import app.chat.ChatRepository
import kotlinx.coroutines.runBlocking

/**
 * Marks the support chat's messages read for code that holds no graph (app.startup.StartupInitializer): it reads
 * them through the chat repository the app built last, and does nothing before the app has one.
 */
object ReadAllMessagesUseCase {

    @Volatile
    internal var chat: ChatRepository? = null

    fun execute() {
        val current = chat ?: return
        runBlocking { current.readAllMessages() }
    }
}
