// Stands in for the support-chat SDK's chat message (ru.mellelor.android.sdk is not served): a plain model with the
// fields the app reads.
package ru.mellelor.android.sdk

data class Message(
    val type: Type,
    val clientSideId: String,
    val time: Long,
    val text: String,
    val senderName: String = "",
    val senderAvatarUrl: String? = null,
    val isReadByOperator: Boolean = false,
    val sendStatus: SendStatus = SendStatus.SENT,
    val attachment: Attachment? = null,
) {
    enum class Type {
        ACTION_REQUEST, CONTACT_REQUEST, FILE_FROM_OPERATOR, FILE_FROM_VISITOR, INFO, KEYBOARD,
        KEYBOARD_RESPONSE, OPERATOR, OPERATOR_BUSY, STICKER_VISITOR, VISITOR,
    }

    enum class SendStatus { SENDING, SENT }

    data class Attachment(val fileInfo: FileInfo?)

    data class FileInfo(val url: String?, val imageInfo: ImageInfo?)

    data class ImageInfo(val thumbUrl: String?)
}
