/*
 * Carries a cart header's text together with the style it is shown in.
 */
package cart.header

data class SydaDorHeaderUiModel(
    val header: String,
    val style: HeaderStyle,
)
