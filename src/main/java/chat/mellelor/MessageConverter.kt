/*
 * Contract for turning one SDK Message into a ChatInputMessage.
 */
package chat.mellelor

import ru.caldefen.domain.model.chat.ChatInputMessage
import ru.mellelor.android.sdk.Message

interface MessageConverter {
    fun convert(message: Message): ChatInputMessage
}
