/*
 * Connects the gift card value screen to its store. View intents become store actions, and each
 * store state becomes a view Model through the injected mapper. Store outcomes become router moves
 * or an error pushed onto modelSubject. In this class, navigation happens only in handleLabel,
 * after the store answers, and never directly from a click.
 */
package app.cards

import app.giftcard.createScreen
import app.cardvalue3.CardValueStateMapper
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Action2
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.Outcome
import ru.caldefen.domain.feature.giftcard.cardvalue.store.CardValueStore.State
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class CardValueBinder(
    store: CardValueStore,
    dispatchersProvider: DispatchersProvider,
    private val globalRouter: RootRouter,
    private val errorHandler: ErrorHandler,
    private val stateToUiModelMapper: CardValueStateMapper
) : DefaultBinder<Action2, State, Outcome, CardValueIntent, Model, CardValueView>(
    store,
    dispatchersProvider
) {

    /**
     * Receives a ShowError result for each ProcessError outcome in handleLabel, separate from the
     * state-to-Model path in modelTransformer.
     */
    val modelSubject = StateSubject<CardListResult>()
    /**
     * Adds no logic of its own: the Model is exactly what stateToUiModelMapper returns for the
     * given state.
     */
    override fun modelTransformer(): suspend (State) -> Model = { state ->
        stateToUiModelMapper.invoke(state)
    }
    /**
     * The position in OnNextClicked is passed on unchanged, because CardValueView has already
     * folded it into the real card range.
     */
    override fun eventMapper(): suspend (CardValueIntent) -> Action2 = { event ->
        when (event) {
            is CardValueIntent.OnNextClicked -> Action2.NavigateToCongratulationsScreen(event.selectedGiftCardPosition)
            // Back goes through the store; the router only moves once Cancelled arrives.
            CardValueIntent.Back -> Action2.Dismiss
        }
    }

    override fun handleLabel(label: Outcome) {
        when (label) {
            is Outcome.ProcessError -> {
                // The raw error is converted by ErrorHandler into displayable info before it is
                // published.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                modelSubject.onNext(CardListResult.ShowError(errorInfo))
            }

            is Outcome.Cancelled -> globalRouter.exit()
            // Goes on to the greeting step only after the store reports the chosen card cached.
            Outcome.Completed -> globalRouter.navigateTo(createScreen())
        }
    }
}
