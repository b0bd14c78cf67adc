package lannetix.di

import app.dispatchers2.ThemeColors
import app.errorhandler.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class LanneTixBinder(
    store: LanneTixStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<
        LanneTixStore.Intent2, LanneTixStore.State, LanneTixStore.Effect,
        RaffleIntent, RaffleModel, Any
        >
    (
    store, dispatchersProvider
) {
    // Maps field for field, so the view sees only these four store values.
    override val stateToModel: suspend (LanneTixStore.State) -> RaffleModel = {
        RaffleModel(
            isLoading = it.isLoading,
            previousPrize = it.previousPrize,
            raffleItems = it.raffleItems,
            isDrawing = it.isDrawing
        )
    }

    // The when has no else, so RaffleIntent must stay exhaustive, and each new case needs an
    // intent here.
    override val eventToIntent: suspend (RaffleIntent) -> LanneTixStore.Intent2 = {
        when (it) {
            RaffleIntent.PrimaryClick -> LanneTixStore.Intent2.DrawRaffle
            RaffleIntent.SecondaryClick -> LanneTixStore.Intent2.Load
        }
    }

    override fun handleLabel(label: LanneTixStore.Effect) {
        // Dismiss navigates directly; errors and wins reach the view through effectRelay.
        when (label) {
            is LanneTixStore.Effect.ProcessError -> effectRelay.onNext(
                LanneTixEffect.ShowError(errorHandler.handle(label.error))
            )

            LanneTixStore.Effect.Dismiss -> router.exit()
            is LanneTixStore.Effect.PrizeWon -> effectRelay.onNext(
                LanneTixEffect.LanneTix(
                    winnerItemIndex = label.winnerItemIndex,
                    promoCode = label.promoCode
                )
            )
        }
    }

    // Initialized after the superclass constructor runs, so handleLabel must not be called before
    // construction finishes.
    val effectRelay: StateSubject<LanneTixEffect> =
        StateSubject<LanneTixEffect>()
}
