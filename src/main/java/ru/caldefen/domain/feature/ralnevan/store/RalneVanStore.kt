/*
 * Declares the contract of a store for a restaurant screen: it takes Intent2 values as input,
 * exposes State, and emits Label values as events. Update describes the state changes, and nearly
 * every case maps onto State fields. Signal is a separate pair of start/stop markers. Only types
 * are declared here, so processing order and reducer logic live in whatever implements this
 * interface.
 */
package ru.caldefen.domain.feature.ralnevan.store

import android.os.Parcelable
import app.restaurant2.CleanupDialogArgs as CartItemArgs
import kotlinx.parcelize.Parcelize
import store2.Store
import app.promotion3.OrderType
import ru.caldefen.domain.model.BaseProduct
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.restaurants.RalsaTix
import ru.caldefen.domain.model.restaurants.RestaurantSection

interface RalneVanStore :
    Store<RalneVanStore.Intent2, RalneVanStore.State, RalneVanStore.Label> {

    /**
     * Both cases are singleton objects, so they carry no data and can be matched with when or
     * compared by identity.
     */
    sealed class Signal {
        object Start : Signal()
        object Stop : Signal()
    }

    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val isRestaurantVisible: Boolean = false,
        val restaurantDetails: RestaurantDetails? = null,
        val products: List<BaseProduct> = listOf(),
        val sections: List<RestaurantSection> = listOf(),
        val selectedSection: RestaurantSection? = null,
        val restaurant: RestaurantDetails? = null,
        val isOrderDataCompleted: Boolean = false,
        val productList: List<BaseProduct> = listOf(),
        val currentPage: Int = 0,
        val paging: Paging? = null,
        val deliveryType: String? = null,
        val partnerCode: String? = null,
        val currentCartProducts: List<CartProduct>? = null,
        val catalogSectionId: String? = null,
        val restaurantId: String,
    ) : Parcelable

    /**
     * UpdateInfo carries dateReceipt, which has no matching field in State. InfoUpdated sets
     * details, products and sections in one message rather than three.
     */
    sealed class Update {
        data class UpdateRestaurantWithProducts(
            val isRestaurantVisible: Boolean,
            val products: List<BaseProduct>) : Update()
        data class UpdateProducts(val products: List<BaseProduct>) : Update()
        data class UpdateProductList(val productList: List<BaseProduct>) : Update()
        data class UpdateSections(
            val sections: List<RestaurantSection>,
            val selectedSection: RestaurantSection?) : Update()
        data class UpdateRestaurant(val restaurant: RestaurantDetails) : Update()
        data class UpdateCurrentPage(val page: Int) : Update()
        data class UpdatePaging(val paging: Paging) : Update()
        /**
         * The nullable payload lets an update reset partnerCode to null, not only set it.
         */
        data class UpdatePartnerCode(val partnerCode: String?) : Update()
        /**
         * Null and an empty list are different values here, matching the nullable
         * currentCartProducts in State.
         */
        data class UpdateCurrentCartProducts(val currentCartProducts: List<CartProduct>?) : Update()
        data class UpdateInfo(val deliveryType: String?, val dateReceipt: String?) : Update()
        data class Loader(val isVisible: Boolean) : Update()
        data class InfoUpdated(
            val restaurantDetails: RestaurantDetails,
            val products: List<BaseProduct>,
            val sections: List<RestaurantSection>) : Update()
        data class UpdateSelectedSectionsAndCatalogSectionId(
            val selectedSection: RestaurantSection?,
            val catalogSectionId: String?) :  Update()
    }

    /**
     * Completed, Dismissed and Closed are data-free objects, while the other cases carry what the
     * receiver needs to act.
     */
    sealed class Label {
        object Completed : Label()
        object Dismissed : Label()
        data class ShowDescriptionDialog(
            val deliveryPrice: Double,
            val deliveryTime: String,
            val workingHours: String,
            val address: String, ) : Label()

        data class ShowProductDetails(val article: String, val partnerCode: String) : Label()
        data class ProcessError(val error: Throwable) : Label()
        data class ShowCleanupDialog(val args: CartItemArgs) : Label()
        data class ShowCleanupRestaurantDialog(val args: CartItemArgs) : Label()
        /**
         * Only flow is required. cityId and partnerCode may be null.
         */
        data class OpenShipmentMethodScreen(
            val cityId: String?,
            val partnerCode: String?,
            val flow: OrderType,) : Label()
        object Closed : Label()
    }

    /**
     * OnBuyProductClicked takes its quantity as a Double, and OnNextPage passes an Int position
     * rather than a page number.
     */
    sealed class Intent2 {
        object Back : Intent2()
        object Reload : Intent2()
        object Refresh : Intent2()
        object Cancel : Intent2()
        data class OnProductClicked(val product: RalsaTix) : Intent2()
        data class OnSubCategoryClicked(val catalog: RestaurantSection) : Intent2()
        data class OnBuyProductClicked(val product: RalsaTix, val quantity: Double) : Intent2()
        data class OnNextPage(val position: Int) : Intent2()
        data class OnCleaningCartButtonClicked(val args: CartItemArgs) : Intent2()

    }
}
