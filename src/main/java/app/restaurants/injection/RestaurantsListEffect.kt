/*
 * One-off effects the binder emits; ShowError carries nullable error info to display.
 */
package app.restaurants.injection

import app.error2.ErrorInfo

sealed class RestaurantsListEffect {

    data class ShowError(
        val error: ErrorInfo?,
    ) : RestaurantsListEffect()
}
