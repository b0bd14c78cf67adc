/*
 * Holds a restaurant's display strings, with every field defaulting to empty, so
 * RestaurantUiModel() builds a blank placeholder instance.
 */
package app.restaurant.ui

import app.list.diff.Identifiable

data class RestaurantUiModel(
    override val itemId: String = "",
    val name: String = "",
    val icon: String = "",
    val placeholder: String = "",
    val deliveryTimeFormatted: String = "",
    val deliveryPriceFormatted: String = "",
) : Identifiable
