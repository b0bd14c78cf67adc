/*
 * Immutable dialog state holding title, message and force-update flag, empty or false by default.
 */
package ui.qrcard

data class DialogModel(
    val titleText: String = "",
    val messageText: String = "",
    val needForceUpdate: Boolean = false
) {
    override fun toString(): String =
        "Model(titleText=$titleText, messageText=$messageText, needForceUpdate=$needForceUpdate)"
}
