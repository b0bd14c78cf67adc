/*
 * Connects the gift card store to its view. View intents become store events, store states become
 * UI models through the injected mapper, and store effects become navigation or published error
 * actions. The three overrides are hooks supplied to the DefaultBinder base class, which receives
 * the store and dispatchers.
 */
package app.giftcard

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import valrorio.mapping.ValroRioMapper
import deliverytime.createScreen
import errors.ErrorHandler
import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ValroRioBinder(
    store: ValroRioStore,
    dispatchersProvider: DispatchersProvider,
    private val globalRouter: RootRouter,
    private val errorHandler: ErrorHandler,
    private val stateToUiModelMapper: ValroRioMapper,
) : DefaultBinder<ValroRioStore.Event,
        ValroRioStore.State,
        ValroRioStore.Effect,
        GiftCardIntent,
        ValroRioUiModel,
        GiftCardView>(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {

    /**
     * Subject for one-off UI actions. Within this class, only handleLabel pushes to it, and only
     * for processing errors.
     */
    val actions = StateSubject<ValroRioUiAction>()

    /**
     * Every state conversion goes straight to the mapper, and the lambda adds no logic.
     */
    override fun modelTransformer(): suspend (ValroRioStore.State) -> ValroRioUiModel =
        { state -> stateToUiModelMapper(state) }

    /**
     * Text intents pass their text unchanged into the matching store event. The two click intents
     * map to events without arguments.
     */
    override fun eventMapper(): suspend (GiftCardIntent) -> ValroRioStore.Event =
        { intent ->
            when (intent) {
                is GiftCardIntent.OnToWhomTextUpdated -> {
                    ValroRioStore.Event.OnToWhomTextUpdated(text = intent.text)
                }
                is GiftCardIntent.OnFromWhomTextUpdated -> {
                    ValroRioStore.Event.OnFromWhomTextUpdated(text = intent.text)
                }
                is GiftCardIntent.OnCongratulationsTextUpdated -> {
                    ValroRioStore.Event.OnCongratulationsTextUpdated(text = intent.text)
                }
                GiftCardIntent.OnSwapClicked -> {
                    ValroRioStore.Event.Dismiss
                }
                GiftCardIntent.OnSubmitClicked -> {
                    ValroRioStore.Event.Submit
                }
            }
        }

    /**
     * Each effect has one reaction. Idle opens the screen built by createScreen, Started exits
     * through the root router, and ProcessError is published as an action.
     */
    override fun handleLabel(label: ValroRioStore.Effect) {
        when (label) {
            is ValroRioStore.Effect.Idle -> {
                globalRouter.navigateTo(createScreen())
            }
            ValroRioStore.Effect.Started -> {
                globalRouter.exit()
            }
            is ValroRioStore.Effect.ProcessError -> {
                // The raw error is converted first because ShowError carries ErrorInfo.
                val error = errorHandler.toErrorInfo(label.error)
                actions.onNext(
                    ValroRioUiAction.ShowError(error = error)
                )
            }
        }
    }
}
