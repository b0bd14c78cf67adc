package favorites2

import app.auth.IsFirstLaunchUseCase
import app.auth.ObserveAuthorizationUseCase
import app.cart.interactor.CartInteractor
import app.galberen.DisplayFactorMapper
import app.dispatchers2.ThemeColors
import app.domain.usecase.GetCityDetailsUseCase2
import app.domain.usecase.HasSavedCityUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import app.favorites.ui.FavoritesChangeDispatcher
import app.evrotor.AddToBasketEvroTorUseCase
import app.shop.CartLocationUseCase
import app.sync.AuthCallback
import app.usecase.ChangeFavoriteUseCase
import app.usecase.GetFilteredProductsUseCase
import cart.CartValidationUseCase
import cart.ObserveCartUseCase
import errors.ErrorHandler
import gk.DualEventNotifier
import q.zoijcleaow_2
import ru.caldefen.domain.feature.favorites.store.FavoritesStore
import ru.caldefen.presentation.screen.main.MainActionNotifier

/**
 * Holds every dependency the favorites executor needs, so executors can be built without passing
 * them one by one; the executor receives this factory itself.
 */
internal class FavoritesExecutorsFactory(
    private val dispatchersProvider: ThemeColors,
    private val getFavoritesUseCase: GetFilteredProductsUseCase,
    private val productsController: DualEventNotifier,
    private val favoritesController: FavoritesChangeDispatcher,
    private val subscribeToCartStateUseCase: ObserveCartUseCase,
    private val isCityChosenUseCase: HasSavedCityUseCase,
    private val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val cartInteractor: CartInteractor,
    private val getShopDataUseCase: CartLocationUseCase,
    private val subscribeToLoggedInUseCase: ObserveAuthorizationUseCase,
    private val checkOrderDataUseCase: CartValidationUseCase,
    private val mainTabsController: MainActionNotifier,
    private val getChosenCityUseCase: GetCityDetailsUseCase2,
    private val addToBasketEvroTorUseCase: AddToBasketEvroTorUseCase,
    private val changeFavoriteUseCase: ChangeFavoriteUseCase,
    private val getProductDefaultQuantityUseCase: DisplayFactorMapper,
    private val logger: AuthCallback,
    private val errorHandler: ErrorHandler,
) {

    /**
     * Returns a builder rather than an executor, so each invocation yields a fresh
     * FavoritesExecutor with its own state.
     */
    fun create(): () -> zoijcleaow_2<FavoritesStore.Intent, FavoritesStore.Action, FavoritesStore.State, FavoritesStore.Message, FavoritesStore.Label> {
        return {
            // The factory passes itself as the dependency source, so constructor fields stay
            // readable by the executor; removing one breaks that access.
            FavoritesExecutor(
                favoritesStoreFactory2 = this,
                dispatchers = dispatchersProvider,
            )
        }
    }
}
