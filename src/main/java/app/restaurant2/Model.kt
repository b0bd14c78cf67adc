/*
 * Holds an immutable restaurant screen state: loading and visibility flags, display strings,
 * products and sections.
 */
package app.restaurant2

import ru.caldefen.presentation.model.restaurant.RestaurantSectionUiModel
import app.order.ui.ProductListItem

/**
 * Every field has a default, so Model() gives an empty state with blank strings and no items, and
 * copy() can change single fields.
 */
data class Model(
    val isLoading: Boolean = false,
    val isRestaurantVisible: Boolean = false,
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val icon: String = "",
    val backgroundImage: String = "",
    val minOrderSum: String = "",
    val deliveryTime: String = "",
    val products: List<ProductListItem> = emptyList(),
    val sections: List<RestaurantSectionUiModel> = emptyList(),
)
