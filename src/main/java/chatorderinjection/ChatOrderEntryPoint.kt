package chatorderinjection

import ru.caldefen.presentation.screen.chatorder.ChatOrderFragment

/**
 * Injects the order chat screen; the Hilt component that holds the screen implements it.
 */
interface ChatOrderEntryPoint {
    fun inject(fragment: ChatOrderFragment)
}
