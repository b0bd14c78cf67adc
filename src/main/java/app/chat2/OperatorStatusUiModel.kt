/*
 * A chat row that shows whether the operator is typing.
 */
package app.chat2

data class OperatorStatusUiModel(override val id: String,
                                 val isTyping: Boolean) : ChatUiModel
