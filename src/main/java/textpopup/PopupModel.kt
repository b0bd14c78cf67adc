/*
 * Render state for the popup; empty strings and no button by default.
 */
package textpopup

data class PopupModel(
        val title: String = "",
        val subtitle: String = "",
        val subtitleText: String = "",
        val text: String = "",
        val buttonText: String? = null,
)
