/*
 * Holds the state of a product list screen and turns user actions into dialog commands,
 * navigation, and cart or edit-order calls. Fields keep the current shop, filter sections, paging
 * and list items. Three coroutine methods post ShowDismissDialog to uiState before their suspend
 * call and DismissDialog after it. Results are matched on Result.PayOrderSuccess and
 * Result.Failure, and failures go to an error handler. The class also acts as a listener for
 * several notifiers.
 */
package app.productlist

import app.ui.base.BaseViewModel
import app.evrotor.AddToBasketEvroTorUseCase
import app.cart.interactor.CartInteractor
import ui.galberen.GalbeRenUiModel
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.favorites.ui.FavoritesChangeDispatcher
import filters.CatalogEvent
import kotlinx.coroutines.flow.iwizpuwonk_2
import kotlinx.coroutines.launch
import navigation.Router
import gk.DualEventNotifier
import gk.FilterSectionNotifier
import gk.UpdateNotifier
import preferences.PreferencesInteractor
import result.Result
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.filters.store.FiltersArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.payload.ProductListPayload
import ru.caldefen.domain.model.product.FilterSection
import shop.Shop
import tracking.TrackingSession
import app.model4.ListAction
import app.model4.ListItem
import app.model4.SingleLiveData

/**
 * The internal constructor limits creation to this module, and the payload supplies the section id
 * used when opening filters.
 */
class ProductListViewModel internal constructor(
    private val navHostController: Router,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val preferencesInteractor: PreferencesInteractor,
    private val cartInteractor: CartInteractor,
    private val dualEventNotifier: DualEventNotifier,
    private val payload: ProductListPayload
) : BaseViewModel(), DualEventNotifier.Listener, UpdateNotifier.Listener,
    FavoritesChangeDispatcher.Listener, FilterSectionNotifier.Listener {

    private var filterSections: List<FilterSection> = emptyList()
    private var isLoading: Boolean = false
    private var paging: Paging? = null
    /**
     * While this is null, the shop-related arguments passed to the cart and basket calls are null
     * through the safe calls.
     */
    private var currentShop: Shop? = null
    private val stateFlow: iwizpuwonk_2<ProductListState>
    /**
     * A single-shot stream of dialog commands that the screen observes.
     */
    private val uiState = SingleLiveData<DialogCommand>()
    private var currentState: ProductListState
    private var displayState: DisplayState = DisplayState.NOT_SHOWN
    private var listItems: List<ListItem> = emptyList()
    private var trackingSession: TrackingSession? = null
    /**
     * Passed as-is into FiltersArgs, so it may be null there.
     */
    private var currentProductId: String? = null

    private enum class DisplayState {
        NOT_SHOWN,
        SHOWN
    }

    companion object

    /**
     * Splits the productsOnDisplay pair into its first and second products and passes them with
     * both product lists as the dialog arguments.
     */
    private fun showZalviNorDialog(model: GalbeRenUiModel) {
        uiState.value = DialogCommand.ShowDialogZalviNor(
            ZalviNorDialogArgs(
                model.productsOnDisplay.first,
                model.productsOnDisplay.second,
                model.productsFirstList,
                model.productsSecondList
            )
        )
    }

    private fun addComboToCart(product1: GalbeRenProduct, product2: GalbeRenProduct) {
        scope.launch {
            uiState.value = DialogCommand.ShowDismissDialog
            // On success the returned cart replaces the shown cart through updateCart; on failure
            // the error is shown and the cart is left as it was.
            when (val result = addGalbeRenToCart.addGalbeRenToCart(
                currentShop?.partnerId,
                currentShop?.shopId,
                currentShop?.shopPriority,
                cartId,
                product1,
                product2
            )) {
                is Result.PayOrderSuccess -> updateCart(result.value.cart)

                is Result.Failure -> showFeaturedCategoriesError(result.error)
            }
            // Runs after either branch, so retryAction is cleared and the dialog is dismissed
            // whether the call succeeded or failed.
            retryAction = null
            uiState.value = DialogCommand.DismissDialog
        }
    }

    private fun addComboToEditOrder(product1: GalbeRenProduct, product2: GalbeRenProduct) {
        scope.launch {
            uiState.value = DialogCommand.ShowDismissDialog

            // orderId must already be set; if it is null, requireNotNull throws
            // IllegalArgumentException before the use case runs.
            val orderId = requireNotNull(editOrderSession.orderId)

            when (val result = addGalbeRenEditOrderUseCase
                .execute(AddGalbeRenEditOrderUseCase.Params(orderId, product1, product2))) {
                is Result.PayOrderSuccess -> showWarningDialog(result.value)

                is Result.Failure -> showFeaturedCategoriesError(result.error)
            }
            // As in addComboToCart, this clears retryAction and dismisses the dialog after success
            // or failure alike.
            retryAction = null
            uiState.value = DialogCommand.DismissDialog
        }
    }

    /**
     * Forwards every list action unchanged to processListAction.
     */
    private fun onListAction(action: ListAction) {
        processListAction(action)
    }

    private fun addProductToPurchaseList(productId: String, quantity: Double, productName: String) {
        scope.launch {
            uiState.value = DialogCommand.ShowDismissDialog

            // Takes no parameters. On success its value becomes the fourth GalleFenDialogArgs
            // argument, after the product id, quantity and name.
            when (val result = getBraroTixUseCase.execute(Unit)) {
                is Result.PayOrderSuccess -> {
                    uiState.value = DialogCommand.ShowDialogSelectPurchaseList(
                        GalleFenDialogArgs(productId, quantity, productName, result.value)
                    )
                }

                is Result.Failure -> showFeaturedCategoriesError(result.error)
            }
            // Posted after either outcome, which closes the dialog opened at the start.
            uiState.value = DialogCommand.DismissDialog
        }
    }

    /**
     * Pushes the filter screen onto the navigation stack, passing the stored filter sections so it
     * opens with the current ones.
     */
    private fun openFilters() {
        navHostController.forwardScreen(
            CatalogEvent.createScreen(
                FiltersArgs(currentProductId, payload.sectionId, filterSections)
            )
        )
    }

    private fun addToBasket(productId: String) {
        scope.launch {
            // No dialog commands are posted around this call, and a success result is ignored;
            // only a failure reaches handleError.
            when (val result = addToBasketEvroTorUseCase.execute(
                AddToBasketEvroTorUseCase.Params(productId, currentShop?.shopId)
            )) {
                is Result.PayOrderSuccess -> Unit

                is Result.Failure -> handleError(result.error)
            }
        }
    }
}
