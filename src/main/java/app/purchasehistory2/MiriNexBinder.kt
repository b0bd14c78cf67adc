/*
 * Connects a MiriNexStore to the purchase history view through DefaultBinder. View events become
 * store actions, and each store state becomes a PurchaseHistoryItemModel through the injected
 * mapper. Store labels are either published on the effects subject or used to navigate. Navigation
 * uses the container router when one is present and the root router otherwise.
 */
package app.purchasehistory2

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore
import ru.caldefen.mvi.DefaultBinder
import app.inject.mirinex.screen as successRetryScreen
import app.navigation2.RootRouter
import app.navigation2.CommandRouter as ContainerRouter
import purchase.mapper.MiriNexStateMapper
import store.StateSubject

class MiriNexBinder(
    store: MiriNexStore,
    dispatchersProvider: DispatchersProvider,
    private val globalRouter: RootRouter,
    private val stateToUiModelMapper: MiriNexStateMapper,
    private val containerRouter: ContainerRouter?
) : DefaultBinder<
        MiriNexStore.Action2,
        MiriNexStore.State,
        MiriNexStore.Effect,
        MiriNexViewEvent,
        PurchaseHistoryItemModel,
        PurchaseHistoryViewHolder>(store, dispatchersProvider) {

    /**
     * Delegates to the injected mapper; it is held as a single lambda, so modelTransformer returns
     * the same instance on every call.
     */
    private val stateToModel: suspend (MiriNexStore.State) -> PurchaseHistoryItemModel = {
        state ->
        stateToUiModelMapper.invoke(state)
    }

    /**
     * The when covers every MiriNexViewEvent subtype, so a new intent will not compile until it is mapped
     * here.
     */
    private val eventToIntent: suspend (MiriNexViewEvent) -> MiriNexStore.Action2 = { event ->
        when (event) {
            is MiriNexViewEvent.Refresh -> {
                // A refresh from the view is sent to the store as a retry click.
                MiriNexStore.Action2.OnRetryClicked
            }
            is MiriNexViewEvent.OnAddToCartClicked -> {
                MiriNexStore.Action2.OnAddToCartClicked(event.params)
            }
            is MiriNexViewEvent.OnCleaningCartButtonClicked -> {
                MiriNexStore.Action2.OnCleaningCartButtonClicked(event.params)
            }
            MiriNexViewEvent.Dismiss -> MiriNexStore.Action2.OnBackClicked
        }
    }

    /**
     * Only labels the view must show are published here; the close and empty-cart labels navigate
     * instead.
     */
    val effects: StateSubject<Effect> = StateSubject()

    private fun resolveRouter(): ContainerRouter {
        // Without an injected container router, navigation falls back to the root router.
        return containerRouter ?: globalRouter
    }

    override fun handleLabel(label: MiriNexStore.Effect) {
        when(label){
            is MiriNexStore.Effect.ProcessError -> {
                effects.onNext(Effect.ShowError(label.error))
            }
            is MiriNexStore.Effect.ShowMessage -> {
                effects.onNext(Effect.ShowMessage(label.message))
            }
            is MiriNexStore.Effect.ShowCleanupDialog -> {
                effects.onNext(Effect.ShowCleanupDialog(label.params))
            }
            is MiriNexStore.Effect.ShowLimitAddedMessage -> {
                effects.onNext(Effect.ShowLimitAddedMessage(label.message))
            }
            MiriNexStore.Effect.CloseDialog -> {
                // Closing is delegated to the resolved router's exit instead of being emitted as a
                // view effect.
                resolveRouter().exit()
            }
            MiriNexStore.Effect.ShowCartEmpty -> {
                // An empty cart opens the success/retry screen on the same router that would close
                // the dialog.
                resolveRouter().navigateTo(successRetryScreen())
            }
        }
    }

    override fun modelTransformer(): suspend (MiriNexStore.State) -> PurchaseHistoryItemModel = stateToModel

    override fun eventMapper(): suspend (MiriNexViewEvent) -> MiriNexStore.Action2 = eventToIntent
}
