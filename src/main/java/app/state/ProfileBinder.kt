/*
 * Turns the output of ProfileStore into UI. Each State is converted to a Model by the injected
 * mapper, and view intents pass to the store unchanged. Each Label becomes one of three things:
 * navigation on the root router, navigation on the optional container router, or a UiEffect pushed
 * into viewState. The base DefaultBinder gets the store and dispatchers, and the three overrides
 * supply its state transform, event mapping and label handling.
 */
package app.state

import dispatchers.DispatchersProvider
import app.favorites.ui.favoritesScreen
import app.mapper3.ReadAllMessagesUseCase
import app.navigation2.RootRouter
import app.order3.OrderTab
import app.personaldata.personalDataScreen
import app.navigation2.CommandRouter as ContainerRouter
import delivery.createAddressBottomSheet
import errors.ErrorHandler
import purchases.history.screen
import ralbera.BraroTixScreen
import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.domain.feature.profile.store.ProfileStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Binds ProfileStore to this screen: states become Model through the mapper, and labels
 * become navigation or one-off view events.
 */
class ProfileBinder(
    private val router: RootRouter,
    private val errorHandler: ErrorHandler,
    private val containerRouter: ContainerRouter?,
    store: ProfileStore,
    dispatchers: DispatchersProvider,
    profileUiMapper: ReadAllMessagesUseCase,
) : DefaultBinder<ProfileStore.Intent2, ProfileStore.State, ProfileStore.Label,
        ProfileStore.Intent2, Model, ProfileViewImpl>(
    store,
    dispatchers
) {
    /**
     * Carries one-off effects that are not part of Model: error info, the email-verify message,
     * and the Hidden effect.
     */
    val viewState: StateSubject<UiEffect> = StateSubject()

    /**
     * Calls the mapper as a function on each State. Any change to how a Model is built belongs in
     * that mapper, not here.
     */
    private val stateToModel: suspend (ProfileStore.State) -> Model =
        { profileUiMapper(it) }

    /**
     * Identity mapping, so every intent the view emits reaches the store exactly as sent.
     */
    private val eventToIntent: suspend (ProfileStore.Intent2) -> ProfileStore.Intent2 = { it }

    /**
     * Hands out the same lambda instance on every call, so repeated calls share one mapper.
     */
    override fun modelTransformer(): suspend (ProfileStore.State) -> Model {
        return stateToModel
    }

    /**
     * Some labels use the root router and others use containerRouter. When containerRouter is
     * null, the safe calls make those labels do nothing.
     */
    override fun handleLabel(label: ProfileStore.Label) {
        when (label) {
            ProfileStore.Label.ShowBack -> router.navigateTo(createAddressBottomSheet())
            // Opens the same orders screen as ShowProfile, but on the COMPLETED tab instead of
            // CURRENT.
            ProfileStore.Label.ShowCards -> containerRouter?.navigateTo(app.orders.ui.OrdersScreen(OrdersArgs(OrderTab.COMPLETED)))
            ProfileStore.Label.ShowDiscount -> containerRouter?.navigateTo(screen())
            ProfileStore.Label.ShowBalance -> containerRouter?.navigateTo(favoritesScreen())
            ProfileStore.Label.ShowOptions -> containerRouter?.navigateTo(BraroTixScreen())
            ProfileStore.Label.ShowNotifications -> containerRouter?.navigateTo(app.notification.createRouter())
            ProfileStore.Label.ShowOrders -> router.navigateTo(app.savedcards3.createScreen())
            ProfileStore.Label.ShowLogout -> containerRouter?.navigateTo(app.coupons.createScreen())
            ProfileStore.Label.ShowProfile -> containerRouter?.navigateTo(app.orders.ui.OrdersScreen(OrdersArgs(OrderTab.CURRENT)))
            is ProfileStore.Label.ProcessError -> viewState.onNext(
                UiEffect.ShowError(
                    error = errorHandler.toErrorInfo(label.error)
                )
            )
            is ProfileStore.Label.ShowEmailVerifyDialog -> viewState.onNext(
                UiEffect.ShowEmailVerifyDialog(
                    message = label.message
                )
            )

            // Navigates nowhere; it only emits UiEffect.Hidden for viewState observers.
            ProfileStore.Label.ShowHelp -> viewState.onNext(UiEffect.Hidden)
            // Leaves the current screen through the root router instead of opening a new one.
            ProfileStore.Label.ShowLoader -> router.exit()
            ProfileStore.Label.ShowPurchases -> router.navigateTo(personalDataScreen())
            ProfileStore.Label.ShowSettings -> router.navigateTo(app.options2.createScreen())
        }
    }

    override fun eventMapper(): suspend (ProfileStore.Intent2) -> ProfileStore.Intent2 {
        return eventToIntent
    }
}
