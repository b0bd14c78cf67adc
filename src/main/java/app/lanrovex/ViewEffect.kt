/*
 * One-shot events the binder emits for the screen: text messages, an optional error info, and date
 * UI models to scroll to center or to relevant intervals.
 */
package app.lanrovex

import app.error2.ErrorInfo
import ru.caldefen.presentation.model.quanedex.DateQuaneDexUiModel

sealed class ViewEffect {
    data class ShowMessage(val message: CharSequence) : ViewEffect()
    data class ShowLimitMessage(val message: String) : ViewEffect()
    data class ShowError(val error: ErrorInfo?) : ViewEffect()
    data class ScrollDateToCenter(val model: DateQuaneDexUiModel) : ViewEffect()
    data class ScrollToRelevantIntervals(val model: DateQuaneDexUiModel) : ViewEffect()
}
