package app.chat

import kotlinx.coroutines.flow.Flow

/**
 * Chat data source. Connection, session and history calls are suspend functions, but state
 * observation and error reporting are not.
 */
interface ChatRepository {

    /** Загрузить историю сообщений. */
    suspend fun loadHistory()

    /** Очистить историю сообщений. */
    suspend fun clearHistory()

    /** Установить соединение с сервером. */
    suspend fun connect()

    /**
     * Войти в сессию.
     * @param isRetry повторная попытка входа
     */
    suspend fun reconnect(isRetry: Boolean)

    /** Прервать текущую сессию */
    suspend fun disconnect()

    /**
     * Создать сессию для пользователя
     * @param chatCredential данные для подключения
     * @param chatUser данные пользователя
     */
    suspend fun login(chatCredential: ChatCredential, chatUser: ChatUser)

    /**
     * Отсылка сообщения в чат.
     * @param messageChat сообщение
     */
    suspend fun sendMessage(messageChat: ChatMarker)

    /**
     * Подписка на обновления счетчика непрочитанных сообщений.
     * @return счетчик непрочитанных сообщений
     */
    fun observeUnreadCount(): Flow<Int>

    /** Marks every message of the chat read, so the unread count falls to zero. */
    suspend fun readAllMessages()

    /**
     * Подписка на события чата.
     * @return поток событий чата
     */
    suspend fun observeEvents(): Flow<ChatEvent>

    /**
     * Reports a chat error event. This is not a suspend call.
     */
    fun reportError(error: ChatEvent.ErrorEvent)

    /** Сбросить состояние репозитория */
    fun resetState()

    /** Установить состояние инициализации */
    fun setInitializationState(state: ChatInitializationState)

    /**
     * Stream of initialization state, paired with setInitializationState.
     */
    fun observeInitializationState(): Flow<ChatInitializationState>
}
