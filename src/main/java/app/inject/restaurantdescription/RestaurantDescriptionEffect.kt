/*
 * Sealed set of one-off effects; ShowError carries nullable error info.
 */
package app.inject.restaurantdescription

import app.error2.ErrorInfo

sealed class RestaurantDescriptionEffect {

    data class ShowError(val error: ErrorInfo?) : RestaurantDescriptionEffect()
}
