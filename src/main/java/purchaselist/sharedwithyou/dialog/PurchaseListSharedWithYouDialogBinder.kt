/*
 * Links the dialog store to its view. Store state becomes a Model for rendering, view clicks
 * become store actions, and store labels become one-off Effects published on the effects subject.
 * The DefaultBinder base receives the store and dispatchers and calls these three hooks, so this
 * class only supplies the mappings. Errors in labels are converted through the injected
 * ErrorHandler before they are emitted.
 */
package purchaselist.sharedwithyou.dialog

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.model.braroTix.PurchaseListUiModel
import store.StateSubject

class PurchaseListSharedWithYouDialogBinder(
    store: PurchaseListSharedWithYouDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
) : DefaultBinder<
        PurchaseListSharedWithYouDialogStore.Action,
        PurchaseListSharedWithYouDialogStore.State,
        PurchaseListSharedWithYouDialogStore.Label,
        ViewEvent,
        Model,
        SharedWithYouDialogView
        >(store, dispatchersProvider) {


    // The host observes this to navigate, dismiss or show errors. In this class, only handleLabel
    // pushes values into it.
    val effects = StateSubject<Effect>()

    // Packs id, name and product count into a PurchaseListUiModel and copies the three flags
    // unchanged.
    override fun modelTransformer(): suspend (PurchaseListSharedWithYouDialogStore.State) -> Model =
        { state ->
            Model(
                purchaseList = PurchaseListUiModel(
                    id = state.purchaseListId,
                    name = state.purchaseListName,
                    productCount = state.productsCount,
                ),

                isUserHasTheSamePurchaseList = state.isUserHasTheSamePurchaseList,
                isPurchaseListFeatureEnabled = state.isPurchaseListFeatureEnabled,
                isLoading = state.isLoading,
            )
        }

    override fun eventMapper(): suspend (ViewEvent) -> PurchaseListSharedWithYouDialogStore.Action =
        { viewEvent ->
            when (viewEvent) {
                ViewEvent.SaveClick -> PurchaseListSharedWithYouDialogStore.Action.Dismiss
                ViewEvent.DetailsClick -> PurchaseListSharedWithYouDialogStore.Action.Confirm
            }
        }

    override fun handleLabel(label: PurchaseListSharedWithYouDialogStore.Label) {
        when (label) {
            is PurchaseListSharedWithYouDialogStore.Label.ProcessError -> {
                // The raw label error is converted before emission, so effect consumers only deal
                // with ErrorInfo.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                effects.onNext(Effect.ShowErrorMessage(errorInfo))
            }

            PurchaseListSharedWithYouDialogStore.Label.Empty -> {
                effects.onNext(Effect.Dismiss)
            }

            is PurchaseListSharedWithYouDialogStore.Label.NavigateToDetailScreen -> {
                effects.onNext(Effect.OnNavigateToDetailScreen(label.purchaseListId))
            }
        }
    }
}
