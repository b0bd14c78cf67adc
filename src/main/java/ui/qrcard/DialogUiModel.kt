/*
 * Display state for the update dialog: title, message, card number and two card-visibility flags,
 * each defaulting to empty or false.
 */
package ui.qrcard

data class DialogUiModel(
    val title: String = "",
    val message: String = "",
    val isCardSwitchVisible: Boolean = false,
    val isCardVisible: Boolean = false,
    val cardNumber: String = "",
) {
    override fun toString(): String =
        "Model(title=$title, message=$message, isCardSwitchVisible=$isCardSwitchVisible, " +
            "isCardVisible=$isCardVisible, cardNumber=$cardNumber)"
}
