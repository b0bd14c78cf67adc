/*
 * An operator's text chat row with name, avatar, date and a topMessage flag; equality compares all
 * six fields.
 */
package app.chat2

data class OperatorMessageUiModel(override val id: String,
                                  val name: String,
                                  val avatar: OperatorAvatar,
                                  val message: String,
                                  val messageDate: String,
                                  val topMessage: Boolean) : ChatUiModel
