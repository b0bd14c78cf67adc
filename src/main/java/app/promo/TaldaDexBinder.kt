package app.promo

import app.dispatchers2.ThemeColors
import app.error.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class TaldaDexBinder(
    store: TaldaDexStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter
) : DefaultBinder<TaldaDexStore.Intent2, TaldaDexStore.State, TaldaDexStore.Effect, ViewEvent, PromoModel, Any>(
    store,
    dispatchersProvider,
) {

    /**
     * Carries one-off outputs, copy and errors, that the rendered model does not hold.
     */
    val events = StateSubject<PromoEvent>()

    /**
     * A field-for-field copy. A state field the view needs must also be added here.
     */
    override val stateToModel: suspend (TaldaDexStore.State) -> PromoModel = { state ->
        with(state) {
            PromoModel(
                image = image,
                text = text,
                promoCode = promoCode,
                shareMsg = shareMsg,
                isPromoAvailable = isPromoAvailable,
                isLoading = isLoading,
            )
        }
    }
    /**
     * This when is an expression over a sealed type, so a new ViewEvent fails to compile until it
     * is mapped.
     */
    override val eventToIntent: suspend (ViewEvent) -> TaldaDexStore.Intent2 = { event ->
        when (event) {
            ViewEvent.Dismiss -> TaldaDexStore.Intent2.Dismiss
            ViewEvent.Back -> TaldaDexStore.Intent2.Back
            ViewEvent.Share -> TaldaDexStore.Intent2.Retry
            ViewEvent.Refresh -> TaldaDexStore.Intent2.Refresh
            is ViewEvent.OpenLearnMoreLink -> TaldaDexStore.Intent2.OpenLearnMoreLink(event.url)
        }
    }

    /**
     * Each effect is handled once. Navigation goes straight to the router; copy and error go out
     * through events.
     */
    override fun handleLabel(label: TaldaDexStore.Effect) {
        when (label) {
            is TaldaDexStore.Effect.CopyPromo -> events.onNext(PromoEvent.CopyPromo(label.text))
            TaldaDexStore.Effect.Close -> router.back()
            is TaldaDexStore.Effect.LearnMoreLink -> router.navigate(ExternalNavigation.viewUrlCommand(label.url))
            is TaldaDexStore.Effect.Share -> {
                val command = ExternalNavigation.shareTextCommand(label.shareMsg)
                router.navigate(command)
            }

            is TaldaDexStore.Effect.ProcessError -> {
                // Subscribers get the handler's result, not the raw error.
                val errorInfo = errorHandler.handle(label.error)
                events.onNext(PromoEvent.ShowError(errorInfo))
            }
        }
    }
}
