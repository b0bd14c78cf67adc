/*
 * Builds the executors behind a product dialog store: the Idle label starts loading, and the
 * Dismiss and Confirm intents close the dialog. Loading first resolves a shop, from the cached
 * cart when isLoggedInUseCase returns true and otherwise from default location parameters. It then
 * fetches the product for the state's productId and dispatches it into state. Any failure is
 * logged and closes the dialog through an OnDismiss event with no productId. Every read of current
 * data goes through stateProvider().
 */
package velritra.popup.executors

import analytics.LogEventUseCase
import app.analytics4.BannerTapEvent
import app.analytics4.PopupViewEvent
import app.auth.IsFirstLaunchUseCase
import app.banner6.Banner
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.shop.CartLocationUseCase
import app.shop2.ShopData
import app.sync.AuthCallback
import app.usecase.GetProductUseCase
import cart.GetCachedCartUseCase
import store2.StoreExecutor
import ru.caldefen.domain.feature.ads.velritra.store.PrileRelDialogStore
import ru.caldefen.domain.model.product.Product

class PrileRelDialogExecutorsFactory(
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val getProductDetailsUseCase: GetProductUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val getShopDataUseCase: CartLocationUseCase,
    private val sendAnalyticsEventUseCase: LogEventUseCase,
    private val logger: AuthCallback,
    private val dispatchersProvider: AppDispatchers,
) {
    /**
     * Returns a factory lambda, so each invocation yields a new executor that shares this
     * factory's use cases and dispatchers.
     */
    fun create(): () -> StoreExecutor<
        PrileRelDialogStore.Intent2,
        PrileRelDialogStore.Label,
        PrileRelDialogStore.State,
        PrileRelDialogStore.Msg,
        PrileRelDialogStore.Event,
        > = {
        PrileRelDialogExecutor(
            dispatchersProvider = dispatchersProvider,
        )
    }

    /**
     * Declared inner so it can reach the factory's use cases and logger without passing them in.
     */
    inner class PrileRelDialogExecutor(
        dispatchersProvider: AppDispatchers,
    ) : SuspendDelegationExecutor<
            PrileRelDialogStore.Intent2,
            PrileRelDialogStore.Label,
            PrileRelDialogStore.State,
            PrileRelDialogStore.Msg,
            PrileRelDialogStore.Event,
            >(
        dispatchersProvider = dispatchersProvider,
    ) {
        override suspend fun handleAction(
            action: PrileRelDialogStore.Label,
            getState: () -> PrileRelDialogStore.State
        ) {
            when (action) {
                // Idle is the only label, and it runs the whole load sequence.
                PrileRelDialogStore.Label.Idle -> initData()
            }
        }

        override suspend fun handleIntent(
            intent: PrileRelDialogStore.Intent2,
            getState: () -> PrileRelDialogStore.State
        ) {
            when (intent) {
                // Dismiss closes without a product, while Confirm passes the state's productId on.
                PrileRelDialogStore.Intent2.Dismiss -> selectProduct()
                PrileRelDialogStore.Intent2.Confirm -> onButtonClicked()
            }
        }

        private suspend fun onButtonClicked() {
            // The tap event is sent before OnDismiss is published, with the same state snapshot
            // fields; productId may still be null.
            sendCartEvent()
            selectProduct(stateProvider().productId)
        }

        /**
         * A null productId means the dialog closed without choosing a product; dismiss, errors and
         * a missing shop all use this default.
         */
        private suspend fun selectProduct(productId: String? = null) {
            publish(
                PrileRelDialogStore.Event.OnDismiss(
                    productId = productId,
                )
            )
        }

        private suspend fun storeProduct(product: Product) {
            dispatch(
                PrileRelDialogStore.Msg.UpdateProduct(
                    velriTra = product,
                    isCorrectData = true,
                )
            )
        }

        /**
         * Logs the error first, then closes the dialog, so a load failure never leaves it open and
         * empty.
         */
        private suspend fun closeOnError(error: Throwable) {
            logger.onFailure(error)
            selectProduct()
        }

        // A valid cart supplies the location; otherwise the default location is requested.
        private suspend fun fetchCartData() {
            // A failure from the cache read or from the location request lands in the same
            // onFailure branch.
            runCatching {
                val cart = getCachedCartUseCase(Unit)
                if (cart.isMappedValid) {
                    // A null cityId becomes an empty string, and a null cart shopId falls back to
                    // the state's shopId; for example, cart shopId null with state shopId "42"
                    // sends "42".
                    requestDeliveryOptions(
                        cartCityId = cart.cityId.orEmpty(),
                        cartShopId = cart.shopId ?: stateProvider().shopId,
                        deliveryType = cart.delivery,
                    )
                } else {
                    requestDeliveryOptions()
                }
            }.fold(
                onSuccess = { shopData -> applyShopData(shopData) },
                onFailure = { closeOnError(it) },
            )
        }

        private suspend fun fetchShopData() {
            kotlin.runCatching {
                requestDeliveryOptions()
            }.fold(
                onSuccess = { shopData -> applyShopData(shopData) },
                onFailure = { closeOnError(it) },
            )
        }

        private suspend fun applyShopData(shopData: ShopData) {
            // A shop result with no shopId closes the dialog without attempting a product request.
            if (shopData.shopId.isNullOrEmpty()) {
                selectProduct()
            } else {
                loadProductData(
                    shopId = shopData.shopId.orEmpty(),
                    productId = stateProvider().productId,
                    deliveryType = shopData.deliveryType,
                )
            }
        }

        /**
         * Runs only after a shop has been resolved, since the product request needs a non-empty
         * shopId.
         */
        private suspend fun loadProductData(
            shopId: String,
            productId: String?,
            deliveryType: String?,
        ) {
            // Loading is flagged before the request starts, so state shows the loader while the
            // request runs.
            dispatch(PrileRelDialogStore.Msg.Loader(true))
            runCatching {
                getProductDetailsUseCase(
                    GetProductUseCase.Params(
                        shopId = shopId,
                        productId = productId.orEmpty(),
                        deliveryType = deliveryType,
                    ),
                )
            }.fold(
                onSuccess = { product ->
                    storeProduct(product)
                },
                onFailure = { closeOnError(it) },
            )
        }

        /**
         * Both analytics events identify the popup by the state's popupId and groupCode.
         */
        private fun buildUiState(): Banner {
            val state = stateProvider()
            return Banner(
                id = state.popupId,
                groupCode = state.groupCode,
            )
        }

        private suspend fun initData() {
            if (isLoggedInUseCase.execute(Unit)) {
                fetchCartData()
            } else {
                fetchShopData()
            }
            // The view event is sent only for deep-link opens, and only after loading ends, even
            // when loading failed and the dialog was closed.
            if (!stateProvider().isDeepLink) return
            sendAnalyticsEventUseCase(
                LogEventUseCase.Params(
                    event = PopupViewEvent(buildUiState()),
                )
            )
        }

        /**
         * Called with no arguments, this sends an empty city, an empty shop and a null delivery
         * type.
         */
        private suspend fun requestDeliveryOptions(
            cartCityId: String = "",
            cartShopId: String? = "",
            deliveryType: String? = null,
        ): ShopData =
            getShopDataUseCase(
                CartLocationUseCase.Params(
                    cartCityId = cartCityId,
                    cartShopId = cartShopId,
                    delivery = deliveryType,
                ),
            )

        private suspend fun sendCartEvent() {
            sendAnalyticsEventUseCase(
                LogEventUseCase.Params(
                    event = BannerTapEvent(buildUiState()),
                )
            )
        }
    }
}
