/*
 * Turns a flat list of chat domain messages into the rows a chat screen renders, with a date
 * header before each day's messages. invoke groups messages by the start of their local day in the
 * system time zone, walks the days in ascending order, and sends each message by its runtime type
 * to one of the private converters. The operator converters look back at the previous entry in the
 * same day's group to decide whether a message starts a run and shows its sender name. After all
 * days are emitted, a typing indicator, if there is one, is moved to the end.
 */
package app.mapper3

import app.bridge.DateFormatter
import app.chat2.ChatUiModel
import app.chat2.DateSplitterUiModel
import app.chat2.ImageAttachment
import app.chat2.InfoMessageUiModel
import app.chat2.MessageStatus
import app.chat2.OperatorAvatar
import app.chat2.OperatorMessageImgUiModel
import app.chat2.OperatorMessageUiModel
import app.chat2.OperatorStatusUiModel
import app.chat2.UserMessageImgUiModel
import app.chat2.UserMessageUiModel
import fe.Mapper
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import ru.caldefen.domain.model.chat.ChatInputMessage
import ru.caldefen.domain.model.chat.InfoInputMessage
import ru.caldefen.domain.model.chat.OperatorFileInputMessage
import ru.caldefen.domain.model.chat.OperatorInputMessage
import ru.caldefen.domain.model.chat.OperatorTypingMessage
import ru.caldefen.domain.model.chat.UserFileInputMessage
import ru.caldefen.domain.model.chat.UserInputMessage

class ChatMessageMapper(private val dateUtils: DateFormatter) :
    Mapper<List<ChatInputMessage>, List<ChatUiModel>> {

    override fun invoke(messagesList: List<ChatInputMessage>): List<ChatUiModel> {
        val result = mutableListOf<ChatUiModel>()
        // groupBy keeps input order inside each group, so messages within a day appear as given
        // and are not re-sorted by timestamp; only the days themselves are ordered below.
        val groupedMessages = messagesList.groupBy { message ->
            val instant = Instant.ofEpochMilli(message.timestamp)
            val date = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
            dateUtils.startOfDay(date)
        }
        groupedMessages.keys.sorted().forEach { date ->
            val messages = groupedMessages[date]!!
            if (messages.isEmpty()) return emptyList()

            // The same formatted day string is passed as both constructor arguments of the
            // splitter.
            val title = dateUtils.formatDateTime(date)
            result.add(DateSplitterUiModel(title, title))

            // index is the position in the day's unfiltered group, so the operator converters see
            // neighbours that include types later dropped as null.
            val messagesByDateList = messages.mapIndexed { index, message ->
                when (message) {
                    is UserInputMessage -> toUserMessage(message)
                    is UserFileInputMessage -> toUserFileMessage(message)
                    is OperatorInputMessage -> toOperatorMessage(message, index, messages)
                    is OperatorFileInputMessage -> toOperatorFileMessage(message, index, messages)
                    is InfoInputMessage -> toInfoMessage(message)
                    is OperatorTypingMessage -> toTypingMessage(message)

                    else -> null
                }
            }.filterNotNull()

            result.addAll(messagesByDateList)
        }
        moveTypingToEnd(result)
        return result.toList()
    }

    /**
     * Only the first status row is moved; for example, rows [Splitter, Typing, Op] become
     * [Splitter, Op, Typing]. Any further status rows stay where they are.
     */
    private fun moveTypingToEnd(list: MutableList<ChatUiModel>) {
        val typingIndex = list.indexOfFirst { it is OperatorStatusUiModel }
        if (typingIndex != -1) {
            val typing = list[typingIndex]
            list.removeAt(typingIndex)
            list.add(typing)
        }
    }

    private fun toUserMessage(chatInputMessage: UserInputMessage): UserMessageUiModel {
        return UserMessageUiModel(
            id = chatInputMessage.id.orEmpty(),
            message = chatInputMessage.text.orEmpty(),
            messageDate = dateUtils.formatEpoch(chatInputMessage.timestamp),
            messageStatus = toMessageStatus(chatInputMessage.isSent, chatInputMessage.isRead)
        )
    }

    private fun toUserFileMessage(chatInputMessage: UserFileInputMessage): UserMessageImgUiModel {
        return UserMessageImgUiModel(
            id = chatInputMessage.id.orEmpty(),
            messageDate = dateUtils.formatEpoch(chatInputMessage.timestamp),
            messageStatus = toMessageStatus(chatInputMessage.isSent, chatInputMessage.isRead),
            imageAttachment = toFileContent(chatInputMessage.url.orEmpty(), chatInputMessage.thumbUrl.orEmpty())
        )
    }

    /**
     * The first flag wins: (true, true) gives SENDING; READ needs the first flag false and the
     * second true; both false gives SENT.
     */
    private fun toMessageStatus(isSending: Boolean, isReading: Boolean) = when {
        isSending -> MessageStatus.SENDING
        isReading -> MessageStatus.READ
        else -> MessageStatus.SENT
    }

    private fun toOperatorMessage(
        chatInputMessage: OperatorInputMessage,
        index: Int,
        groupedMessages: List<ChatInputMessage>
    ): OperatorMessageUiModel {
        val shouldShowSenderName = shouldShowSenderName(index, groupedMessages)
        // Messages that continue a run get an empty name rather than the operator's name.
        val senderName = if (shouldShowSenderName) chatInputMessage.name.orEmpty() else ""
        return OperatorMessageUiModel(
            id = chatInputMessage.id.orEmpty(),
            name = senderName,
            message = chatInputMessage.text.orEmpty(),
            messageDate = dateUtils.formatEpoch(chatInputMessage.timestamp),
            avatar = toAvatar(chatInputMessage.avatarUrl.orEmpty()),
            topMessage = shouldShowSenderName
        )
    }

    private fun toOperatorFileMessage(
        chatInputMessage: OperatorFileInputMessage,
        index: Int,
        groupedMessages: List<ChatInputMessage>
    ): OperatorMessageImgUiModel {
        val shouldShowSenderName = shouldShowSenderName(index, groupedMessages)
        val senderName = if (shouldShowSenderName) chatInputMessage.name.orEmpty() else ""
        val fileContent = toFileContent(chatInputMessage.url.orEmpty(), chatInputMessage.thumbUrl.orEmpty())
        return OperatorMessageImgUiModel(
            id = chatInputMessage.id.orEmpty(),
            name = senderName,
            avatar = toAvatar(chatInputMessage.avatarUrl.orEmpty()),
            messageDate = dateUtils.formatEpoch(chatInputMessage.timestamp),
            topMessage = shouldShowSenderName,
            imageAttachment = fileContent
        )
    }

    private fun toInfoMessage(chatInputMessage: InfoInputMessage): InfoMessageUiModel {
        return InfoMessageUiModel(
            id = chatInputMessage.id.orEmpty(),
            messageDate = dateUtils.formatEpoch(chatInputMessage.timestamp),
            message = chatInputMessage.infoText.orEmpty()
        )
    }

    /**
     * isTyping is always true; only the id is taken from the input.
     */
    private fun toTypingMessage(chatInputMessage: ChatInputMessage): OperatorStatusUiModel {
        return OperatorStatusUiModel(
            id = chatInputMessage.id.orEmpty(),
            isTyping = true
        )
    }

    private fun toAvatar(avatarUrl: String): OperatorAvatar {
        // Blank or whitespace-only URLs fall back to the shared empty avatar.
        return if (avatarUrl.isNotBlank()) OperatorAvatar(true, avatarUrl) else OperatorAvatar.empty
    }

    private fun toFileContent(url: String, thumbUrl: String): ImageAttachment {
        return when {
            // The shared empty value is used only when both URLs are empty; one non-empty URL
            // still yields an attachment flagged true, with the other URL as an empty string.
            url.isEmpty() && thumbUrl.isEmpty() -> ImageAttachment.empty
            else -> ImageAttachment(true, url, thumbUrl)
        }
    }

    private fun shouldShowSenderName(
        index: Int,
        groupedMessages: List<ChatInputMessage>
    ): Boolean {
        // True for the first message of a day, or when the previous message is neither operator
        // text nor an operator file. Example: a day [User, Op, OpFile, Op] gives true, false,
        // false at indices 1 to 3. A typing or info message in between breaks a run.
        return index == 0
                || !(groupedMessages[index - 1] is OperatorFileInputMessage
                || groupedMessages[index - 1] is OperatorInputMessage)
    }
}
