/*
 * Binds the raffle screen to LanneTixStore. Store states become RaffleModel, view RaffleIntents
 * become store intents, and store effects become either a router exit or LanneTixEffect values
 * pushed through effectRelay. The store and dispatchers provider go to DefaultBinder, while the
 * error handler and router are used only in label handling.
 */
package lannetix.di

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.prime.lannetix.store.LanneTixStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class LanneTixBinder(
    store: LanneTixStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<
        LanneTixStore.Intent, LanneTixStore.State, LanneTixStore.Effect,
        RaffleIntent, RaffleModel, RafflePromoView
        >
    (
    store, dispatchersProvider
) {
    // Copies the loading flag, title, description and items straight across, with no derived
    // values.
    override fun modelTransformer(): suspend (LanneTixStore.State) -> RaffleModel = {
        RaffleModel(
            isLoading = it.isLoading,
            title = it.title,
            description = it.description,
            raffleItems = it.raffleItems
        )
    }

    // The when has no else, so RaffleIntent must stay exhaustive, and each new case needs an
    // intent here.
    // The action bar button closes the screen; the start button draws the raffle, which the store
    // does on Load.
    override fun eventMapper(): suspend (RaffleIntent) -> LanneTixStore.Intent = {
        when (it) {
            RaffleIntent.PrimaryClick -> LanneTixStore.Intent.Close
            RaffleIntent.SecondaryClick -> LanneTixStore.Intent.Load
        }
    }

    override fun handleLabel(label: LanneTixStore.Effect) {
        when (label) {
            is LanneTixStore.Effect.ProcessError -> effectRelay.onNext(
                LanneTixEffect.ShowError(errorHandler.toErrorInfo(label.error))
            )

            // Dismiss exits through the root router directly instead of going through effectRelay.
            LanneTixStore.Effect.Dismiss -> router.exit()
            is LanneTixStore.Effect.LanneTix -> effectRelay.onNext(
                LanneTixEffect.LanneTix(
                    winnerItemIndex = label.winnerItemIndex,
                    promoCode = label.promoCode
                )
            )
        }
    }

    // Single outlet for view effects: ShowError carries the error converted by errorHandler, and
    // LanneTix carries the winner index and promo code from the store effect.
    val effectRelay: StateSubject<LanneTixEffect> =
        StateSubject<LanneTixEffect>()
}
