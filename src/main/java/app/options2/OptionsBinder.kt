package app.options2

import app.dialog2.deleteAccountScreen
import app.dispatchers2.ThemeColors
import errors.ErrorHandler
import options.mapping.OptionsStateMapper
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.options.store.OptionsStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Connects OptionsStore to the options screen: each state is mapped to UiModel, and labels become
 * router navigation or one-shot effects.
 */
class OptionsBinder(
    store: OptionsStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: OptionsStateMapper,
) : DefaultBinder<OptionsStore.Intent, OptionsStore.State, OptionsStore.Label, OptionsStore.Intent, UiModel, Any>(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {

    // Одноразовые события для UI
    val effects = StateSubject<OptionsEffect>()

    override val modelTransformer: suspend (state: OptionsStore.State) -> UiModel = { state ->
        stateToUiModelMapper.invoke(state)
    }
    /**
     * Intents go to the store unchanged; this mapper never drops an event.
     */
    override val eventMapper: suspend (event: OptionsStore.Intent) -> OptionsStore.Intent? = { event ->
        event
    }

    override fun handleLabel(label: OptionsStore.Label) {
        when (label) {
            is OptionsStore.Label.Idle -> {
                router.goBack()
            }

            is OptionsStore.Label.Failure -> {
                // The raw store error is turned into ErrorInfo before reaching the UI.
                val errorInfo = errorHandler.handle(label.error)
                effects.onNext(OptionsEffect.ShowError(errorInfo))
            }

            is OptionsStore.Label.ShowAutoRenewalResultMessage -> {
                // Subscription name and switch state are forwarded as-is so the screen can word
                // the result message.
                effects.onNext(
                    OptionsEffect.ShowAutoRenewalResultMessage(
                        subscriptionName = label.subscriptionName,
                        isChecked = label.isChecked
                    )
                )
            }
            
            OptionsStore.Label.Dismissed -> {
                effects.onNext(OptionsEffect.ShowLoading)
            }

            is OptionsStore.Label.Loading -> {
                effects.onNext(OptionsEffect.NavigateBack)
            }
            is OptionsStore.Label.Done -> {
                // Done navigates directly instead of emitting an effect.
                router.navigateTo(deleteAccountScreen())
            }
        }
    }
}
