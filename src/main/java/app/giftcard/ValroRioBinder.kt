package app.giftcard

import app.dispatchers2.ThemeColors
import app.navigation2.RootRouter
import valrorio.mapping.ValroRioMapper
import deliverytime.createScreen
import errorhandling.ErrorHandler
import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ValroRioBinder(
    store: ValroRioStore,
    dispatchersProvider: ThemeColors,
    private val globalRouter: RootRouter,
    private val errorHandler: ErrorHandler,
    private val stateToUiModelMapper: ValroRioMapper,
) : DefaultBinder<ValroRioStore.Event,
        ValroRioStore.State,
        ValroRioStore.Effect,
        GiftCardIntent,
        Model,
        Any>(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {

    /**
     * One-off UI actions, such as errors, are published here apart from the Model state.
     */
    val actions = StateSubject<ValroRioUiAction>()

    override val stateToModel: suspend (ValroRioStore.State) -> Model =
        { state -> stateToUiModelMapper(state) }

    /**
     * The when has no else branch, so every GiftCardIntent must map to a store event here.
     */
    override val eventToIntent: suspend (GiftCardIntent) -> ValroRioStore.Event =
        { intent ->
            when (intent) {
                is GiftCardIntent.OnToWhomTextUpdated -> {
                    ValroRioStore.Event.ToWhomTextUpdated(text = intent.text)
                }
                is GiftCardIntent.OnFromWhomTextUpdated -> {
                    ValroRioStore.Event.FromWhomTextUpdated(text = intent.text)
                }
                is GiftCardIntent.OnCongratulationsTextUpdated -> {
                    ValroRioStore.Event.CongratulationsTextUpdated(text = intent.text)
                }
                // A swap click reaches the store as Dismiss.
                GiftCardIntent.OnSwapClicked -> {
                    ValroRioStore.Event.Dismiss
                }
                GiftCardIntent.OnSubmitClicked -> {
                    ValroRioStore.Event.Submit
                }
            }
        }

    /**
     * Store effects turn into navigation or one-off UI actions here; they never change Model.
     */
    override fun handleLabel(label: ValroRioStore.Effect) {
        when (label) {
            is ValroRioStore.Effect.Idle -> {
                // Idle opens the screen built by createScreen; Started goes back.
                globalRouter.startScreen(createScreen())
            }
            ValroRioStore.Effect.Started -> {
                globalRouter.goBack()
            }
            is ValroRioStore.Effect.ProcessError -> {
                // ShowError accepts a null error, so the handler's result is passed on as is.
                val error = errorHandler.handle(label.error)
                actions.onNext(
                    ValroRioUiAction.ShowError(error = error)
                )
            }
        }
    }
}
