/*
 * Read-only snapshot that QuaneDexView renders in full on each update; defaults give an empty,
 * non-loading screen with the continue button hidden and disabled.
 */
package app.lanrovex

import ru.caldefen.presentation.model.quanedex.DateQuaneDexUiModel
import ru.caldefen.presentation.model.quanedex.QuaneDexUiModel

data class QuaneDexState(
        val isLoading: Boolean = false,
        val dates: List<DateQuaneDexUiModel> = emptyList(),
        val intervals: List<QuaneDexUiModel> = emptyList(),
        val isBtnContinueEnabled: Boolean = false,
        val shouldProcessViaButton: Boolean = false,
        val screenTitleRes: Int = 0
)
