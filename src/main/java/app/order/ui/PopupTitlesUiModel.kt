/*
 * Immutable holder for a popup's four text strings, none of them nullable.
 */
package app.order.ui

data class PopupTitlesUiModel(val title: String, val subtitle: String, val subtitleText: String, val text: String)
