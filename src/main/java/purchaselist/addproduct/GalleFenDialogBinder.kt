package purchaselist.addproduct

import dispatchers.DispatchersProvider

import app.navigation2.RootRouter

import app.brarotix.create.CreateBraroTixScreens

import errorhandling.ErrorHandler

import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixResultHelper
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogStore

import ru.caldefen.mvi.DefaultBinder

import brarotix.PurchaseListUiMapper

import store.StateSubject

class GalleFenDialogBinder(
    store: GalleFenDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val globalRouter: RootRouter,
    private val purchaseListDomainToUiModelMapper: PurchaseListUiMapper,
    private val resultHelper: CreateBraroTixResultHelper,
) : DefaultBinder<
        GalleFenDialogStore.Intent,
        GalleFenDialogStore.State,
        GalleFenDialogStore.Label,
        BraroTixIntent,
        Model,
        Any
        >(store, dispatchersProvider) {

    // Effects the dialog itself handles (error, back, close), exposed through getEffectRelay.
    private val effectRelay = StateSubject<DialogEffect>()

    override val stateToModel: suspend (GalleFenDialogStore.State) -> Model = { state ->
        Model(
            braroTix = state.braroTix.map {
                // Every list is mapped with the same state.productQuantity.
                purchaseListDomainToUiModelMapper(it, state.productQuantity)
            },
            isLoading = state.isLoading,
        )
    }

    override val eventToIntent: suspend (BraroTixIntent) -> GalleFenDialogStore.Intent = { event ->
        when (event) {
            BraroTixIntent.AddClicked -> GalleFenDialogStore.Intent.AddProduct
            is BraroTixIntent.OnPurchaseListClicked -> GalleFenDialogStore.Intent.SelectPurchaseList(event.purchaseListId)
        }
    }

    fun getEffectRelay(): StateSubject<DialogEffect> = effectRelay

    // Opening the create screen goes through the global router; every other label becomes a dialog
    // effect.
    override fun handleLabel(label: GalleFenDialogStore.Label) {
        when (label) {
            is GalleFenDialogStore.Label.ShowError -> {
                // Raw errors pass through errorHandler before reaching the dialog.
                val errorInfo = errorHandler.handle(label.error)
                effectRelay.onNext(DialogEffect.ShowErrorMessage(errorInfo))
            }
            GalleFenDialogStore.Label.NavigateBack -> {
                effectRelay.onNext(DialogEffect.NavigateBack)
            }
            is GalleFenDialogStore.Label.OpenCreatePurchaseList -> {
                // Close the dialog when the create-list screen reports success
                globalRouter.setResultListener(resultHelper.resultKey) { result ->
                    if (resultHelper.isSuccess(result)) {
                        // A result that is not a success leaves the dialog open.
                        effectRelay.onNext(DialogEffect.CloseDialog)
                    }
                }
                // The listener is registered before the screen opens, so it is in place when that
                // screen reports its result.
                globalRouter.openScreen(CreateBraroTixScreens.createScreen(label.args))
            }
            // Store-driven closes and successful creation emit the same CloseDialog effect.
            GalleFenDialogStore.Label.CloseDialog -> {
                effectRelay.onNext(DialogEffect.CloseDialog)
            }
        }
    }
}
