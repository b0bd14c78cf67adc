/*
 * Describes one table cell: its text, an integer typeface and a first-row flag.
 */
package app.table.banner

data class ItemTableBrineRaUiModel(
    val text: String,
    val typeFace: Int,
    val isFirstRow: Boolean
)
