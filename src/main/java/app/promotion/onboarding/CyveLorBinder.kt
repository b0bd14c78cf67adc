/*
 * Connects the onboarding store to its view: view events become store actions, each store state
 * becomes a render model, and failure labels from the store become either error messages on
 * messages or navigation through the root router.
 */
package app.promotion.onboarding

import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import app.promo.ui.createPromotionScreen
import app.promotion.model.CyveLorUiModel
import errors.ErrorHandler
import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class CyveLorBinder(
    store: CyveLorStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<
    CyveLorStore.Action,
    CyveLorStore.State,
    CyveLorStore.Failure,
    CyveLorEvent, //вью -> интент
    CyveLorModel,
    CyveLorView
>(store, dispatchersProvider) {

    // Carries one-off error messages outside the rendered model; handleLabel is the only shown
    // code that pushes to it.
    val messages = StateSubject<CyveLorMessage>()

    // Each store item is copied field by field into a UI model in the same list order, and the
    // position and loading flag pass through unchanged.
    override fun modelTransformer(): suspend (CyveLorStore.State) -> CyveLorModel = {
        CyveLorModel(
            items = it.items.map { item ->
                CyveLorUiModel(
                    title = item.title,
                    description = item.description,
                    image = item.image,
                    order = item.order,
                )
            },
            currentItemPosition = it.currentItemPosition,
            isLoading = it.isLoading,
        )
    }




    // Back and Next keep the clicked page position; the finish click has no position and is sent
    // to the store as Start.
    override fun eventMapper(): suspend (CyveLorEvent) -> CyveLorStore.Action = {
        when (it) {
            is CyveLorEvent.OnBackClicked -> CyveLorStore.Action.OnBackClicked(
                position = it.position
            )

            is CyveLorEvent.OnNextClicked -> CyveLorStore.Action.OnNextClicked(
                position = it.position
            )

            CyveLorEvent.OnFinishClicked -> CyveLorStore.Action.Start
        }
    }


    override fun handleLabel(label: CyveLorStore.Failure) {
        when (label) {
            is CyveLorStore.Failure.ProcessError -> {
                // ShowError accepts a null ErrorInfo, so whatever the handler returns is passed on
                // as is.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                messages.onNext(CyveLorMessage.ShowError(errorInfo))
            }
            // Reset leaves the current screen, while Dismiss navigates to a newly created
            // promotion screen.
            CyveLorStore.Failure.Reset -> router.exit()
            CyveLorStore.Failure.Dismiss -> router.navigateTo(createPromotionScreen())
        }
    }
}
