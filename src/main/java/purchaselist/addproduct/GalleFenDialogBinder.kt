/*
 * Connects the GalleFen dialog store to its view. Store state becomes a Model, view intents become
 * store components, and store labels become DialogEffect values pushed on a relay. The view holder
 * only sees Model, and the dialog host reads effects through getEffectRelay. Going to the
 * create-list screen goes through the global router, with a result listener set first so that a
 * success result later emits CloseDialog.
 */
package purchaselist.addproduct

import dispatchers.DispatchersProvider

import app.navigation2.RootRouter

import app.brarotix.create.CreateBraroTixScreens

import errors.ErrorHandler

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
        GalleFenDialogStore.ScreenComponent,
        GalleFenDialogStore.State,
        GalleFenDialogStore.ComponentBuilder,
        BraroTixIntent,
        Model,
        BraroTixViewHolder
        >(store, dispatchersProvider) {

    // The dialog host subscribes here. Every label sends one effect at once, except navigation,
    // which sends one only if the create screen later reports success.
    private val effectRelay = StateSubject<DialogEffect>()

    override fun modelTransformer(): suspend (GalleFenDialogStore.State) -> Model = { state ->
        Model(
            braroTix = state.braroTix.map {
                // Every list is mapped against the same product, to mark the lists that hold it.
                purchaseListDomainToUiModelMapper(it, state.productArticle)
            },
            isLoading = state.isLoading,
        )
    }

    override fun eventMapper(): suspend (BraroTixIntent) -> GalleFenDialogStore.ScreenComponent = { event ->
        when (event) {
            // The create-list button is the store's OnCloseClicked: this dialog gives way to the
            // create-list screen.
            BraroTixIntent.AddClicked -> GalleFenDialogStore.ScreenComponent.OnCloseClicked
            is BraroTixIntent.OnPurchaseListClicked -> GalleFenDialogStore.ScreenComponent.OnPurchaseListClicked(event.purchaseListId)
        }
    }

    // Returns the same relay instance on every call, so all collectors see the same effects.
    fun getEffectRelay(): StateSubject<DialogEffect> = effectRelay

    override fun handleLabel(label: GalleFenDialogStore.ComponentBuilder) {
        when (label) {
            is GalleFenDialogStore.ComponentBuilder.ProcessError -> {
                // The store's raw error goes through errorHandler before being sent as a
                // ShowErrorMessage effect.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                effectRelay.onNext(DialogEffect.ShowErrorMessage(errorInfo))
            }
            // Dismissed leaves with NavigateBack, while Finished and a successful create both send
            // CloseDialog.
            GalleFenDialogStore.ComponentBuilder.Dismissed -> {
                effectRelay.onNext(DialogEffect.NavigateBack)
            }
            is GalleFenDialogStore.ComponentBuilder.NavigateToCreateNewPurchaseListScreen -> {
                // Close the dialog when the create-list screen reports success
                globalRouter.setResultListener(resultHelper.getResultKey()) { result ->
                    if (resultHelper.isSuccessResult(result)) {
                        effectRelay.onNext(DialogEffect.CloseDialog)
                    }
                }
                // The listener is registered before navigating, so a result the create screen
                // sends is not missed.
                globalRouter.navigateTo(CreateBraroTixScreens.createScreen(label.fragmentArgs))
            }
            GalleFenDialogStore.ComponentBuilder.Finished -> {
                effectRelay.onNext(DialogEffect.CloseDialog)
            }
        }
    }
}
