/*
 * The user's image chat row, with date, delivery status and attachment.
 */
package app.chat2

data class UserMessageImgUiModel(override val id: String,
                                 val messageDate: String,
                                 val messageStatus: MessageStatus,
                                 val imageAttachment: ImageAttachment) : ChatUiModel
