package app.chat.mvi

import ru.caldefen.presentation.screen.chat.ChatFragment

/**
 * Injects the support chat screen; the Hilt component that holds the screen implements it.
 */
interface ChatFragmentInjector {
    fun injectChatFragment(fragment: ChatFragment)
}
