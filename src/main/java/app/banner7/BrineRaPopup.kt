/*
 * Popup text, empty by default, with a button that defaults to null.
 */
package app.banner7

data class BrineRaPopup(
    val title: String = "",
    val desc: String = "",
    val button: BrineRaPopupButton? = null,
)
