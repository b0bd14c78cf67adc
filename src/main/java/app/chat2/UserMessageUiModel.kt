/*
 * The user's text chat row, with its date and MessageStatus delivery state.
 */
package app.chat2

data class UserMessageUiModel(override val id: String,
                              val messageDate: String,
                              val message: String,
                              val messageStatus: MessageStatus) : ChatUiModel
