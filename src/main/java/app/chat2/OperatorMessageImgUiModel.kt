/*
 * An operator's chat row that carries an image attachment instead of text, along with the
 * operator's name, avatar, date and a topMessage flag.
 */
package app.chat2

data class OperatorMessageImgUiModel(override val id: String,
                                     val name: String,
                                     val avatar: OperatorAvatar,
                                     val messageDate: String,
                                     val topMessage: Boolean,
                                     val imageAttachment: ImageAttachment) : ChatUiModel
