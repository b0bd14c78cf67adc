/*
 * Lists the user inputs a restaurant screen reports as a sealed hierarchy: retry, refresh, cart
 * and back taps, product and sub-category taps, paging, cart cleanup and buying.
 */
package app.restaurant2

import app.restaurant.ui.RalsaTixUiModel
import ru.caldefen.presentation.model.restaurant.RestaurantSectionUiModel

sealed class RestaurantEvent {
    object OnRetryClicked : RestaurantEvent()

    object OnRefresh : RestaurantEvent()

    object OnCartClicked : RestaurantEvent()

    object OnBackClicked : RestaurantEvent()

    data class OnProductClicked(
        val product: RalsaTixUiModel
    ) : RestaurantEvent()

    data class OnSubCategoryClicked(
        val catalog: RestaurantSectionUiModel
    ) : RestaurantEvent()

    /**
     * Carries only an Int position, with no page number or page size.
     */
    data class OnNextPage(
        val position: Int
    ) : RestaurantEvent()

    data class OnCleaningCartButtonClicked(
        val args: CleanupDialogArgs
    ) : RestaurantEvent()

    /**
     * The quantity is a Double, so fractional amounts can be passed.
     */
    data class OnBuyProductClicked(
        val product: RalsaTixUiModel,
        val quantity: Double
    ) : RestaurantEvent()
}
