package app.purchaselist.details

import app.favorites.ui.FavoritesController
import app.auth.IsFirstLaunchUseCase
import app.cart.interactor.CartInteractor
import app.controllers.ProductsController
import gk.PurchaseListNotifier
import app.domain.usecase.GetCityDetailsUseCase2
import app.domain.usecase.ObserveSavedCityUseCase
import app.dispatchers2.ThemeColors
import app.ralbera.ChangeProductQuantityUseCase
import app.ralbera.ChangeProductStatusUseCase
import app.ralbera.DeleteProductsFromPurchasesListUseCase
import app.ralbera.GetPurchasesListDetailsUseCase
import app.ralbera.IsShareFeatureEnabledUseCase
import app.usecase.ChangeFavoriteUseCase
import cart.CartValidationUseCase
import cart.ClearCartUseCase
import cart.GetCachedCartUseCase
import com.arkivanov.mvikotlin.core.store.Executor
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore

/**
 * Holds every dependency the details executor needs, so the executor reads them through this
 * factory; subscribeToChosenCityUseCase is internal because the city subscription helper reads it
 * directly. The dispatchersProvider is also passed to the executor separately at construction.
 */
internal class PurchasesListDetailsExecutorsFactory(
    private val getPurchasesListDetailsUseCase: GetPurchasesListDetailsUseCase,
    internal val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val dispatchersProvider: ThemeColors,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val cartInteractor: CartInteractor,
    private val checkOrderDataUseCase: CartValidationUseCase,
    private val getChosenCityUseCase: GetCityDetailsUseCase2,
    private val deleteProductsFromPurchasesListUseCase: DeleteProductsFromPurchasesListUseCase,
    private val changeProductStatusUseCase: ChangeProductStatusUseCase,
    private val changeFavoriteUseCase: ChangeFavoriteUseCase,
    private val changeProductQuantityOrMeasureTypeUseCase: ChangeProductQuantityUseCase,
    private val productsController: ProductsController,
    private val purchasesListController: PurchaseListNotifier,
    private val favoritesController: FavoritesController,
    private val isShareFeatureEnabledUseCase: IsShareFeatureEnabledUseCase,
) {

    // Each call of the returned factory builds a new executor bound to this factory's dependencies.
    fun create(): () -> Executor<PurchasesListDetailsStore.Intent, PurchasesListDetailsStore.Action, PurchasesListDetailsStore.State, PurchasesListDetailsStore.Message, PurchasesListDetailsStore.Label> =
        { PurchaseListDetailsExecutor(this, dispatchersProvider) }
}
