/*
 * Immutable value holder for a button's title, colours, navigation link and reference strings.
 */
package app.popup.model

data class PopupButtonBrineRaUiModel(
    val title: String,
    val colorButton: String,
    val colorText: String,
    val navLink: String,
    val reference: String
)
