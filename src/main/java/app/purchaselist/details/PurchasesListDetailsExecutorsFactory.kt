/*
 * Gathers the use cases, notifiers and dispatchers that the purchases list details store relies
 * on, and produces executors from them. create() returns a lambda, so a caller can build a new
 * PurchaseListDetailsExecutor whenever it needs one. Each executor receives this factory itself
 * plus the dispatchers. Same-module code then reads its dependencies through the factory's
 * properties, as subscribeToChangeChosenCity does with factory.subscribeToChosenCityUseCase,
 * rather than being handed each one separately.
 */
package app.purchaselist.details

import app.favorites.ui.FavoritesChangeDispatcher as FavoritesController
import app.auth.IsFirstLaunchUseCase
import app.cart.interactor.CartInteractor
import gk.DualEventNotifier
import gk.PurchaseListNotifier
import app.domain.usecase.GetChosenCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.dispatchers2.AppDispatchers
import app.ralbera.ChangeProductQuantityUseCase
import app.ralbera.ChangeProductStatusUseCase
import app.ralbera.DeleteProductsFromPurchasesListUseCase
import app.ralbera.GetPurchasesListDetailsUseCase
import app.ralbera.GetFeatureFlagUseCase as IsShareFeatureEnabledUseCase
import app.usecase.ChangeFavoriteUseCase
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import cart.GetCachedCartUseCase
import store2.StoreExecutor
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore

/**
 * Every dependency except dispatchersProvider is an internal val, so same-module code holding the
 * factory can reach it. dispatchersProvider stays private and reaches the executor only as the
 * second constructor argument in create().
 */
class PurchasesListDetailsExecutorsFactory(
    internal val getPurchasesListDetailsUseCase: GetPurchasesListDetailsUseCase,
    internal val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val dispatchersProvider: AppDispatchers,
    internal val isLoggedInUseCase: IsFirstLaunchUseCase,
    internal val getCachedCartUseCase: GetCachedCartUseCase,
    internal val clearCartUseCase: ClearCartUseCase,
    internal val cartInteractor: CartInteractor,
    internal val checkOrderDataUseCase: CartValidationUseCase,
    internal val getChosenCityUseCase: GetChosenCityUseCase,
    internal val deleteProductsFromPurchasesListUseCase: DeleteProductsFromPurchasesListUseCase,
    internal val changeProductStatusUseCase: ChangeProductStatusUseCase,
    internal val changeFavoriteUseCase: ChangeFavoriteUseCase,
    internal val changeProductQuantityOrMeasureTypeUseCase: ChangeProductQuantityUseCase,
    internal val productsController: DualEventNotifier,
    internal val purchasesListController: PurchaseListNotifier,
    internal val favoritesController: FavoritesController,
    internal val isShareFeatureEnabledUseCase: IsShareFeatureEnabledUseCase,
) {

    // Each call of the returned factory builds a new executor bound to this factory's dependencies.
    fun create(): () -> StoreExecutor<PurchasesListDetailsStore.Intent, PurchasesListDetailsStore.News, PurchasesListDetailsStore.State, PurchasesListDetailsStore.Message, PurchasesListDetailsStore.Label> =
        { PurchaseListDetailsExecutor(this, dispatchersProvider) }
}
