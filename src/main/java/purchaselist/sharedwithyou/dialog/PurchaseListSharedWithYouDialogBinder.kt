package purchaselist.sharedwithyou.dialog

import app.dispatchers2.ThemeColors
import errorhandling.ErrorHandler
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.model.braroTix.PurchaseListUiModel
import store.StateSubject

internal class PurchaseListSharedWithYouDialogBinder(
    store: PurchaseListSharedWithYouDialogStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
) : DefaultBinder<
        PurchaseListSharedWithYouDialogStore.Action2,
        PurchaseListSharedWithYouDialogStore.State,
        PurchaseListSharedWithYouDialogStore.Label,
        ViewEvent,
        Model,
        Any
        >(store, dispatchersProvider) {


    // Carries one-shot effects built from store labels, separately from the rendered Model.
    val effects = StateSubject<Effect>()

    // Copies store state into the view model. productsCount drives the plural subtitle in the
    // view.
    override val stateToModel: suspend (PurchaseListSharedWithYouDialogStore.State) -> Model =
        { state ->
            Model(
                purchaseList = PurchaseListUiModel(
                    purchaseListId = state.purchaseListId,
                    name = state.purchaseListName,
                    productCount = state.productsCount,
                ),

                isUserHasTheSamePurchaseList = state.isUserHasTheSamePurchaseList,
                isPurchaseListFeatureEnabled = state.isPurchaseListFeatureEnabled,
                isLoading = state.isLoading,
            )
        }

    // The when is exhaustive over the sealed ViewEvent, so every new event must be mapped to a
    // store action here.
    override val eventToIntent: suspend (ViewEvent) -> PurchaseListSharedWithYouDialogStore.Action2 =
        { viewEvent ->
            when (viewEvent) {
                ViewEvent.SaveClick -> PurchaseListSharedWithYouDialogStore.Action2.Dismiss
                ViewEvent.DetailsClick -> PurchaseListSharedWithYouDialogStore.Action2.Confirm
            }
        }

    // Each label produces exactly one effect. Error info may be null and is passed on as-is.
    override fun handleLabel(label: PurchaseListSharedWithYouDialogStore.Label) {
        when (label) {
            is PurchaseListSharedWithYouDialogStore.Label.ProcessError -> {
                val errorInfo = errorHandler.getErrorInfo(label.error)
                effects.onNext(Effect.ShowErrorMessage(errorInfo))
            }

            // The Empty label closes the dialog.
            PurchaseListSharedWithYouDialogStore.Label.Empty -> {
                effects.onNext(Effect.Dismiss)
            }

            is PurchaseListSharedWithYouDialogStore.Label.NavigateToDetailScreen -> {
                effects.onNext(Effect.OnNavigateToDetailScreen(label.purchaseListId))
            }
        }
    }
}
