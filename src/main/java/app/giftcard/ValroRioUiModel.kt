package app.giftcard

/**
 * What the gift-card congratulation form shows.
 */
data class ValroRioUiModel(
    val isLoading: Boolean,
    val toText: String,
    val fromText: String,
    val congratulationText: String,
    val isNextEnabled: Boolean,
    val isToClearVisible: Boolean,
    val isFromClearVisible: Boolean,
    val isCongratulationClearVisible: Boolean,
)
