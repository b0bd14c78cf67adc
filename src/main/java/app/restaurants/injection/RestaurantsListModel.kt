/*
 * Render state: list items, empty-warning visibility and text resource, and the loading indicator
 * flag.
 */
package app.restaurants.injection

import androidx.annotation.StringRes
import app.restaurant.ui.RestaurantUiModel

data class RestaurantsListModel(
    val restaurants: List<RestaurantUiModel>,
    val emptyWarningIsVisible: Boolean,
    @StringRes val emptyWarningTextRes: Int,
    val isLoading: Boolean,
)
