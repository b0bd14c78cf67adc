/*
 * Converts a chat SDK Message into a domain ChatInputMessage by switching on message.type. Each
 * branch logs one line through the AuthCallback under a fixed tag, then builds the matching
 * message class from the Message fields. Six types collapse into one info message, while file,
 * operator, visitor and keyboard types each get their own class.
 */
package chat.mellelor

import app.sync.AuthCallback
import ru.caldefen.data.remote.mellelor.messages.MellelorInfoMessages
import ru.caldefen.data.remote.mellelor.messages.MellelorOperatorFileInputMessage
import ru.caldefen.data.remote.mellelor.messages.MellelorOperatorInputMessage
import ru.caldefen.data.remote.mellelor.messages.MellelorOperatorKeyboardInfoInputMessage
import ru.caldefen.data.remote.mellelor.messages.MellelorUserFileInputMessage
import ru.caldefen.data.remote.mellelor.messages.MellelorVisitorInputMessage
import ru.caldefen.domain.model.chat.ChatInputMessage
import ru.mellelor.android.sdk.Message

/**
 * The logger is used only for its onUpdate call, made once per converted message.
 */
class MellelorMessageConverter(private val logger: AuthCallback) : MessageConverter {
    override fun convert(message: Message): ChatInputMessage {
        // The when is the return value, so whatever message each branch builds last is what
        // convert returns.
        return when (message.type) {
            // These six types share one branch and keep only id, time and text, so anything else
            // that tells them apart is dropped.
            Message.Type.INFO,
            Message.Type.ACTION_REQUEST,
            Message.Type.CONTACT_REQUEST,
            Message.Type.OPERATOR_BUSY,
            Message.Type.KEYBOARD_RESPONSE,
            Message.Type.STICKER_VISITOR -> {
                logger.onUpdate(LOG_TAG, "Create info message")
                // Every branch takes the id from clientSideId via toString.
                MellelorInfoMessages(
                    id = message.clientSideId.toString(),
                    timestamp = message.time,
                    infoText = message.text
                )
            }

            Message.Type.FILE_FROM_OPERATOR -> {
                logger.onUpdate(LOG_TAG, "Create file from operator message")
                // Both url and thumbUrl walk the nullable attachment chain, so a missing
                // attachment, file info or image info gives an empty string, not null.
                MellelorOperatorFileInputMessage(
                    url = message.attachment?.fileInfo?.url ?: "",
                    id = message.clientSideId.toString(),
                    name = message.senderName,
                    avatarUrl = message.senderAvatarUrl ?: "",
                    thumbUrl = message.attachment?.fileInfo?.imageInfo?.thumbUrl ?: "",
                    timestamp = message.time,
                )
            }

            // isSent is true only while the send status is SENDING; any other status counts as
            // sent.
            Message.Type.FILE_FROM_VISITOR -> {
                logger.onUpdate(LOG_TAG, "Create file from visitor message")
                // isRead mirrors whether the operator has read the file.
                MellelorUserFileInputMessage(
                    id = message.clientSideId.toString(),
                    timestamp = message.time,
                    isRead = message.isReadByOperator,
                    url = message.attachment?.fileInfo?.url ?: "",
                    thumbUrl = message.attachment?.fileInfo?.imageInfo?.thumbUrl ?: "",
                    isSent = message.sendStatus == Message.SendStatus.SENDING
                )
            }

            // The avatar URL goes into avatarUrl and falls back to an empty string when absent.
            Message.Type.OPERATOR -> {
                logger.onUpdate(LOG_TAG, "Create operator message")
                // senderName is passed as is, with no fallback.
                MellelorOperatorInputMessage(
                    id = message.clientSideId.toString(),
                    text = message.text,
                    avatarUrl = message.senderAvatarUrl ?: "",
                    name = message.senderName,
                    timestamp = message.time
                )
            }

            Message.Type.VISITOR -> {
                logger.onUpdate(LOG_TAG, "Create visitor message")
                // This class names its time field epochTime and its text field message; sending is
                // true only for SENDING, and any other status gives false.
                MellelorVisitorInputMessage(
                    id = message.clientSideId.toString(),
                    epochTime = message.time,
                    isRead = message.isReadByOperator,
                    message = message.text,
                    sending = message.sendStatus == Message.SendStatus.SENDING,
                )
            }

            // This message's text is passed as the message.
            Message.Type.KEYBOARD -> {
                logger.onUpdate(LOG_TAG, "Create operator typing message")
                // KEYBOARD is the typing notice; KEYBOARD_RESPONSE goes to the info branch
                // instead.
                MellelorOperatorKeyboardInfoInputMessage(
                    id = message.clientSideId.toString(),
                    text = message.text,
                    timestamp = message.time
                )
            }
        }
    }

    companion object {
        /**
         * Tag attached to every log line this converter writes.
         */
        private const val LOG_TAG = "mellelor_converter"
    }
}
