/*
 * The store and dispatchers go straight to DefaultBinder, which owns the store wiring. The two
 * mappers are used only in modelTransformer, to shape categories and the subscription banner data.
 * errorHandler and router are used only in handleLabel. Data flows three ways: store state passes
 * through modelTransformer to become Model. MenuAction passes through eventMapper to become an
 * Intent. Store events pass through handleLabel and end either as an Effect on the effects subject
 * or as a router call.
 */
package bellalor

import app.mapper3.PrimeCategoryMapper
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import feature.subscription.mapper.SubscriptionTicketBannerMapper
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Joins the store to the screen: state becomes Model, actions become intents, and events
 * become effects or navigation.
 */
class PrimeFavoriteCategoriesBinder(
    store: PrimeFavoriteCategoriesStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val subscriptionCategoryUiMapper: PrimeCategoryMapper,
    private val ticketStatusMapper: SubscriptionTicketBannerMapper
) : DefaultBinder<
        PrimeFavoriteCategoriesStore.Intent,
        PrimeFavoriteCategoriesStore.State,
        PrimeFavoriteCategoriesStore.Event,
        MenuAction,
        Model,
        FavoriteCategoriesView
        >(store, dispatchersProvider) {

    // Public so the screen side can subscribe; handleLabel is the only place in this class that
    // pushes into it.
    val effects = StateSubject<Effect>()

    // ProcessError is reported through effects, while Finish skips effects entirely and navigates
    // right away.
    override fun handleLabel(label: PrimeFavoriteCategoriesStore.Event) {
        when (label) {
            is PrimeFavoriteCategoriesStore.Event.ProcessError -> {
                // The raw error is converted to ErrorInfo before it is emitted; ShowError's field
                // is nullable, so it accepts whatever toErrorInfo returns.
                effects.onNext(Effect.ShowError(errorHandler.toErrorInfo(label.error)))
            }

            PrimeFavoriteCategoriesStore.Event.Finish -> router.openStartScreen()
        }
    }

    // Without a ticket, isSubscriptionActive is false and subscriptionRemaining stays null.
    override fun modelTransformer(): suspend (PrimeFavoriteCategoriesStore.State) -> Model = { state ->
        with(state) {
            // Each call rebuilds the whole Model from a single state, so the category list is
            // re-mapped on every call.
            Model(
                isLoading = isLoading,
                title = title,
                description = description,
                categories = subscriptionCategoryUiMapper.invoke(subscriptionCategories),
                isSelectCompleted = isSelectCompleted,
                isCanChange = isCanChange,
                isSubscriptionActive = subscriptionTicket?.isSubscribe ?: false,
                isShowSuccessMessage = isShowSuccessMessage,
                subscriptionRemaining = subscriptionTicket?.let {
                    // Only subscriptionRemaining is kept from the banner mapper's result; when the
                    // ticket is null, the mapper is never called.
                    ticketStatusMapper.invoke(it).subscriptionRemaining
                }
            )
        }
    }

    // The when is used as the lambda's return value, so it must be exhaustive over the sealed
    // MenuAction. A new action therefore needs a branch here or the code will not compile.
    override fun eventMapper(): suspend (MenuAction) -> PrimeFavoriteCategoriesStore.Intent = { action ->
        when (action) {
            MenuAction.OnScreenOpened -> PrimeFavoriteCategoriesStore.Intent.Confirm
            MenuAction.OnRetryClick -> PrimeFavoriteCategoriesStore.Intent.Back
            is MenuAction.OnCategoryClick -> PrimeFavoriteCategoriesStore.Intent.OnCategoryClick(action.categoryId)
            is MenuAction.OnSuccessMessageStateUpdated -> PrimeFavoriteCategoriesStore.Intent.OnSuccessMessageStateUpdated(action.isVisible)
        }
    }
}
