package app.state

import app.dispatchers2.ThemeColors
import app.favorites.ui.favoritesScreen
import app.mapper3.ProfileUiMapper
import app.navigation2.RootRouter
import app.notification.NotificationScreens
import app.order3.OrderTab
import app.personaldata.personalDataScreen
import app.savedcards3.SavedCardsScreen
import app.navigation2.CommandRouter as ContainerRouter
import delivery.createAddressBottomSheet
import errors.ErrorHandler
import ralbera.BraroTixScreen
import ru.caldefen.domain.feature.orders.store.OrdersArgs
import ru.caldefen.domain.feature.profile.store.ProfileStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Binds ProfileStore to this screen: states become ScreenModel through the mapper, and labels
 * become navigation or one-off view events.
 */
class ProfileStore2(
    private val router: RootRouter,
    private val errorHandler: ErrorHandler,
    private val containerRouter: ContainerRouter?,
    store: ProfileStore,
    dispatchers: ThemeColors,
    profileUiMapper: ProfileUiMapper,
) : DefaultBinder<ProfileStore.Intent2, ProfileStore.State, ProfileStore.Label,
        ProfileStore.Intent2, ScreenModel, Any>(
    store,
    dispatchers
) {
    /**
     * Carries one-off events such as errors and the email dialog, which are kept out of the
     * rendered model.
     */
    val viewState: StateSubject<CatalogEvent> = StateSubject()

    private val stateToModel: suspend (ProfileStore.State) -> ScreenModel =
        { profileUiMapper(it) }

    /**
     * The view already emits store intents, so events pass through unchanged.
     */
    private val eventToIntent: suspend (ProfileStore.Intent2) -> ProfileStore.Intent2 = { it }

    override fun modelTransformer(): suspend (ProfileStore.State) -> ScreenModel {
        return stateToModel
    }

    override fun handleLabel(label: ProfileStore.Label) {
        // Labels sent through containerRouter do nothing when it is null, while labels sent
        // through router always navigate.
        when (label) {
            ProfileStore.Label.ShowBack -> router.navigateTo(createAddressBottomSheet())
            // Opens the same screen as ShowProfile, differing only in the starting tab.
            ProfileStore.Label.ShowCards -> containerRouter?.navigateTo(ui.createScreen(OrdersArgs(OrderTab.CURRENT)))
            ProfileStore.Label.ShowDiscount -> containerRouter?.navigateTo(screen())
            ProfileStore.Label.ShowBalance -> containerRouter?.navigateTo(favoritesScreen())
            ProfileStore.Label.ShowOptions -> containerRouter?.navigateTo(BraroTixScreen.create())
            ProfileStore.Label.ShowNotifications -> containerRouter?.navigateTo(NotificationScreens.createRouter())
            ProfileStore.Label.ShowOrders -> router.navigateTo(SavedCardsScreen.createScreen())
            ProfileStore.Label.ShowLogout -> containerRouter?.navigateTo(coupons.createScreen())
            ProfileStore.Label.ShowProfile -> containerRouter?.navigateTo(ui.createScreen(OrdersArgs(OrderTab.COMPLETED)))
            is ProfileStore.Label.ProcessError -> viewState.onNext(
                CatalogEvent.TabSelectedEvent(
                    errorInfo = errorHandler.handle(label.error)
                )
            )
            is ProfileStore.Label.ShowEmailVerifyDialog -> viewState.onNext(
                CatalogEvent.BackClickEvent(
                    message = label.message
                )
            )

            ProfileStore.Label.ShowHelp -> viewState.onNext(CatalogEvent.ReturnToOrderClickEvent)
            ProfileStore.Label.ShowLoader -> router.goBack()
            ProfileStore.Label.ShowPurchases -> router.navigateTo(personalDataScreen())
            ProfileStore.Label.ShowSettings -> router.navigateTo(options.createScreen())
        }
    }

    override fun eventMapper(): suspend (ProfileStore.Intent2) -> ProfileStore.Intent2 {
        return eventToIntent
    }
}
