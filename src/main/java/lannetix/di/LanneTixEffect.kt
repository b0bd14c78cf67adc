package lannetix.di

import app.error2.ErrorInfo

/**
 * Effects for the view, pushed through effectRelay by LanneTixBinder.
 */
sealed class LanneTixEffect {
    data class ShowError(val error: ErrorInfo?) : LanneTixEffect()
    data class LanneTix(
        val winnerItemIndex: Int,
        val promoCode: String
    ) : LanneTixEffect()
}
