package app.chat

import ru.caldefen.domain.model.chat.ChatInputMessage
import ru.caldefen.domain.model.chat.UploadFileMessage

/** События чата */
sealed class ChatEvent {

    /** События сообщений чата */
    sealed class MessageEvent : ChatEvent() {

        /**
         * Событие добавления нового сообщения в чат
         * @property addedMessage элемент сообщения
         */
        data class AddedMessage(val addedMessage: ChatInputMessage) : MessageEvent()

        /**
         * Event for a changed message, carrying the message as changedMessage.
         */
        data class ChangedMessage(val changedMessage: ChatInputMessage) : MessageEvent()

        /**
         * Event for a removed message, carrying the message as removedMessage.
         */
        data class RemovedMessage(val removedMessage: ChatInputMessage) : MessageEvent()

        /** Событие очистки ленты сообщений */
        object MessageEmpty : MessageEvent()
    }

    /** События загрузки файлов */
    sealed class UploadEvent : ChatEvent() {

        /**
         * Событие отправки сообщения с файлом
         * @property fileMessage сообщения с файлом
         */
        data class UploadFile(val fileMessage: UploadFileMessage) : UploadEvent()
    }

    /** Простые события в чате */
    sealed class SimpleEvent : ChatEvent() {

        /**
         * Simple start event with no payload.
         */
        object SimpleEventStart : SimpleEvent()

        /**
         * Simple stop event with no payload.
         */
        object SimpleEventStop : SimpleEvent()
    }

    /** События ошибок */
    sealed class ErrorEvent : ChatEvent() {
        /**
         * Событие получения ошибки от оператора
         * @property error ошибка
         */
        data class OperatorError(
            val error: String = "",
        ) : ErrorEvent()
    }
}
