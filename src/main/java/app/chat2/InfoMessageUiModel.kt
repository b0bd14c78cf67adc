/*
 * A chat row holding an informational text message and its date string.
 */
package app.chat2

data class InfoMessageUiModel(override val id: String,
                              val messageDate: String,
                              val message: String) : ChatUiModel
