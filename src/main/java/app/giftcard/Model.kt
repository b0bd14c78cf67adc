/*
 * Immutable screen state: three texts, a loading flag, button-enabled and clear-button-visibility
 * flags, all defaulting to empty or false.
 */
package app.giftcard

data class Model(
    val isLoading: Boolean = false,
    val toWhomText: String = "",
    val fromWhomText: String = "",
    val congratulationsText: String = "",
    val isNextButtonEnabled: Boolean = false,
    val isToTextClearButtonVisible: Boolean = false,
    val isFromTextClearButtonVisible: Boolean = false,
    val isCongratulationTextClearButtonVisible: Boolean = false,
)
