/*
 * A chat list item that carries a date label and its list id.
 */
package app.chat2

data class DateSplitterUiModel(val date: String, override val id: String) : ChatUiModel
