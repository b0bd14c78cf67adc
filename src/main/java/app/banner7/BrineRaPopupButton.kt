/*
 * Popup button fields; all are required, and none has a default value.
 */
package app.banner7

data class BrineRaPopupButton(
    val title: String,
    val colorButton: String,
    val colorText: String,
    val navLink: String,
    val reference: String
)
