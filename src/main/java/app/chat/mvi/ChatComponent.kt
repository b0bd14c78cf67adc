package app.chat.mvi

import javax.inject.Provider

/**
 * Компонент, позволяющий получать текущее состояние фичи.
 */
interface ChatComponent {
    /**
     * Read through a Provider rather than held as a plain ChatState.
     */
    val state: Provider<ChatState>
}
