/*
 * Label and value pair for a product parameter; both default to empty strings when omitted.
 */
package app.order.ui

data class ProductParamUiModel(
    val label: String = "",
    val value: String = ""
)
