/*
 * Connects the options store to its view: store states become a UiModel through the injected
 * mapper, and intents pass through unchanged. Store results are split two ways. Exit and the
 * delete-account screen go through the router. Everything else becomes a one-off OptionsEffect
 * pushed into the shared effects subject.
 */
package app.options2

import app.dialog2.deleteAccountScreen
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import options.mapping.OptionsStateMapper
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.options.store.OptionsStore
import options.OptionsViewImpl
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class OptionsBinder(
    store: OptionsStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: OptionsStateMapper,
) : DefaultBinder<OptionsStore.Intent, OptionsStore.State, OptionsStore.Result, OptionsStore.Intent, UiModel, OptionsViewImpl>(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {

    // Одноразовые события для UI
    val effects = StateSubject<OptionsEffect>()

    override fun modelTransformer(): suspend (OptionsStore.State) -> UiModel = { state ->
        stateToUiModelMapper.invoke(state)
    }
    /**
     * This is an identity mapping, because view events and store intents share the
     * OptionsStore.Intent type.
     */
    override fun eventMapper(): suspend (OptionsStore.Intent) -> OptionsStore.Intent = { event ->
        event
    }

    /**
     * Results that leave or replace the screen go straight to the router and emit no effect;
     * results the screen itself must show are emitted as effects.
     */
    override fun handleLabel(label: OptionsStore.Result) {
        when (label) {
            is OptionsStore.Result.Idle -> {
                router.exit()
            }

            is OptionsStore.Result.Error -> {
                // The raw error is converted by the injected handler first, so the UI receives
                // ErrorInfo rather than the store's error.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                effects.onNext(OptionsEffect.ShowError(errorInfo))
            }

            is OptionsStore.Result.ShowAutoRenewalResultMessage -> {
                effects.onNext(
                    OptionsEffect.ShowAutoRenewalResultMessage(
                        subscriptionName = label.subscriptionName,
                        isChecked = label.isChecked
                    )
                )
            }
            
            OptionsStore.Result.Dismissed -> {
                effects.onNext(OptionsEffect.NavigateBack)
            }

            is OptionsStore.Result.Loading -> {
                effects.onNext(OptionsEffect.ShowLoading)
            }
            is OptionsStore.Result.Done -> {
                router.navigateTo(deleteAccountScreen())
            }
        }
    }
}
