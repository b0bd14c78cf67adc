/*
 * Cart effects: a loading signal or an error with nullable details.
 */
package cart.ui

import app.error2.ErrorInfo

sealed class CartEffect {
    object Loading : CartEffect()
    data class ShowError(val error: ErrorInfo?) : CartEffect()
}
