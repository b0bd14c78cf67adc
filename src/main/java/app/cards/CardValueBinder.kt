package app.cards

import app.giftcard.createScreen
import app.cardvalue3.CardValueStateMapper
import app.dispatchers2.ThemeColors
import app.error2.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Action2
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Outcome
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.State
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class CardValueBinder(
    store: CardValueStore,
    dispatchersProvider: ThemeColors,
    private val globalRouter: RootRouter,
    private val errorHandler: ErrorHandler,
    private val stateToUiModelMapper: CardValueStateMapper
) : DefaultBinder<Action2, State, Outcome, CardValueIntent, CardValueModel, Any>(
    store,
    dispatchersProvider
) {

    /**
     * Carries one-off results such as errors, apart from the rendered model.
     */
    val modelSubject = StateSubject<CardValueResult>()
    override val modelTransformer: suspend (State) -> CardValueModel = { state ->
        stateToUiModelMapper(state)
    }
    override val eventMapper: suspend (CardValueIntent) -> Action2? = { event ->
        when (event) {
            is CardValueIntent.OnNextClicked -> Action2.NavigateToCongratulations(event.selectedGiftCardPosition)
            // Back goes through the store; the router only moves once Completed arrives.
            CardValueIntent.Back -> Action2.Dismiss
        }
    }

    override fun handleLabel(label: Outcome) {
        when (label) {
            is Outcome.ProcessError -> {
                // The raw error is turned into display info before the view receives it.
                val errorInfo = errorHandler.getErrorInfo(label.error)
                modelSubject.onNext(CardValueResult.ShowError(errorInfo))
            }

            is Outcome.Cancelled -> globalRouter.navigateTo(createScreen())
            // Leaves this screen only after the store reports completion.
            Outcome.Completed -> globalRouter.back()
        }
    }
}
