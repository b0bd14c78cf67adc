/*
 * Connects the TaldaDexStore to the TaldaDexView through DefaultBinder. View events are mapped to
 * store intents, and each store state is copied field by field into a Model for rendering. Store
 * effects become navigation or one-off events: copying a promo code and showing an error go out
 * through the events subject, while closing, opening a link and sharing go through the router.
 */
package app.promo

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class TaldaDexBinder(
    store: TaldaDexStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter
) : DefaultBinder<TaldaDexStore.Intent, TaldaDexStore.State, TaldaDexStore.Effect, ViewEvent, Model, TaldaDexView>(
    store,
    dispatchersProvider,
) {

    /**
     * Carries one-off events that the router does not handle. handleLabel pushes copy and error
     * events into it for subscribers to act on.
     */
    val events = StateSubject<PromoEvent>()

    override fun modelTransformer(): suspend (TaldaDexStore.State) -> Model = { state ->
        with(state) {
            Model(
                image = image,
                text = text,
                promoCode = promoCode,
                shareMsg = shareMsg,
                isPromoAvailable = isPromoAvailable,
                isLoading = isLoading,
            )
        }
    }
    override fun eventMapper(): suspend (ViewEvent) -> TaldaDexStore.Intent = { event ->
        when (event) {
            ViewEvent.Dismiss -> TaldaDexStore.Intent.Dismiss
            // A tap on the promo code copies it.
            ViewEvent.Back -> TaldaDexStore.Intent.CopyPromo
            ViewEvent.Share -> TaldaDexStore.Intent.Share
            ViewEvent.Refresh -> TaldaDexStore.Intent.Refresh
            is ViewEvent.OpenLearnMoreLink -> TaldaDexStore.Intent.OpenLearnMoreLink(event.url)
        }
    }

    /**
     * ProcessError is converted with errorHandler before it is emitted, so subscribers receive
     * error info rather than the store's raw error.
     */
    override fun handleLabel(label: TaldaDexStore.Effect) {
        when (label) {
            is TaldaDexStore.Effect.CopyPromo -> events.onNext(PromoEvent.CopyPromo(label.text))
            TaldaDexStore.Effect.Close -> router.exit()
            is TaldaDexStore.Effect.LearnMoreLink -> router.navigateTo(ExternalNavigation.viewUrlCommand(label.url))
            is TaldaDexStore.Effect.Share -> {
                val command = ExternalNavigation.shareTextCommand(label.shareMsg)
                router.navigateTo(command)
            }

            is TaldaDexStore.Effect.ProcessError -> {
                val errorInfo = errorHandler.toErrorInfo(label.error)
                events.onNext(PromoEvent.ShowError(errorInfo))
            }
        }
    }
}
