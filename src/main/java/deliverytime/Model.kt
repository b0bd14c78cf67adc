/*
 * Immutable view state built from store State by the mapper. The defaults mean not loading, no
 * timing chosen, empty text and disabled next button.
 */
package deliverytime

import app.model2.ArrivalTiming

data class Model(
    val isLoading: Boolean = false,
    val sendingTimeType: ArrivalTiming = ArrivalTiming.NONE,
    val dateAndTimeSendingText: String = "",
    val isDateAndTimeEditTextVisible: Boolean = false,
    val isDateAndTimeClearButtonVisible: Boolean = false,
    val isNextButtonEnabled : Boolean = false
)
