package bellalor

import app.mapper3.PrimeCategoryMapper
import app.dispatchers2.ThemeColors
import errorhandling.ErrorHandler
import app.navigation2.RootRouter
import feature.subscription.mapper.SubscriptionTicketBannerMapper
import ru.caldefen.domain.feature.prime.favoritecategories.store.PrimeFavoriteCategoriesStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Joins the store to the screen: state becomes CatalogEvent, actions become intents, and events
 * become effects or navigation.
 */
class PrimeFavoriteCategoriesBinder(
    store: PrimeFavoriteCategoriesStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val subscriptionCategoryUiMapper: PrimeCategoryMapper,
    private val ticketStatusMapper: SubscriptionTicketBannerMapper
) : DefaultBinder<
        PrimeFavoriteCategoriesStore.Intent,
        PrimeFavoriteCategoriesStore.State,
        PrimeFavoriteCategoriesStore.Event,
        MenuAction,
        CatalogEvent,
        Any
        >(store, dispatchersProvider) {

    val effects = StateSubject<Effect>()

    // Store events are not kept in state. Errors go out as effects, and Finish opens the start
    // screen.
    override fun processLabel(label: PrimeFavoriteCategoriesStore.Event) {
        when (label) {
            is PrimeFavoriteCategoriesStore.Event.ProcessError -> {
                effects.onNext(Effect.ShowError(errorHandler.toErrorInfo(label.error)))
            }

            PrimeFavoriteCategoriesStore.Event.Finish -> router.openStartScreen()
        }
    }

    // Without a ticket, ticketIsCanChangeCategories is false and ticketStatus stays null.
    override val stateToModel: suspend PrimeFavoriteCategoriesStore.State.() -> CatalogEvent? = {
        CatalogEvent(
            isLoadingSelect = loading,
            title = title,
            description = description,
            bellaLor = subscriptionCategoryUiMapper.invoke(value = categories),
            isSelectCompleted = selectCompleted,
            canChange = canChange,
            ticketIsCanChangeCategories = ticket?.isCanChangeCategories ?: false,
            showSuccessMessage = showSuccessMessage,
            ticketStatus = ticket?.let {
                // Only the remaining-subscription part of the mapped banner is kept.
                ticketStatusMapper.invoke(it).subscriptionRemaining
            }
        )
    }

    // The when is exhaustive over the sealed MenuAction, so any new action must get an intent
    // here.
    override val eventToIntent: suspend MenuAction.() -> PrimeFavoriteCategoriesStore.Intent = {
        when (this) {
            MenuAction.OnScreenOpened -> PrimeFavoriteCategoriesStore.Intent.Confirm
            MenuAction.OnRetryClick -> PrimeFavoriteCategoriesStore.Intent.Back
            is MenuAction.OnCategoryClick -> PrimeFavoriteCategoriesStore.Intent.OnCategoryClick(categoryId)
            is MenuAction.OnSuccessMessageStateUpdated -> PrimeFavoriteCategoriesStore.Intent.OnSuccessMessageStateUpdated(isVisible)
        }
    }
}
