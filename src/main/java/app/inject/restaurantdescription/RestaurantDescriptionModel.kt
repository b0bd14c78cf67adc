/*
 * Display state for the dialog; the defaults give a blank, non-loading initial model.
 */
package app.inject.restaurantdescription

data class RestaurantDescriptionModel(
    val deliveryPrice: String = "",
    val deliveryTime: String = "",
    val workingHours: String = "",
    val address: String = "",
    val isLoading: Boolean = false
)
