/*
 * Connects the purchases-list details store to its screen. Screen actions become store intents,
 * store states become UI models through the mapper, and store labels become either navigation on a
 * router or one-off effects pushed on modelRelay. DefaultBinder receives the store and
 * dispatchers, takes the two mapping lambdas through modelTransformer and eventMapper, and hands
 * each label to handleLabel. Navigation goes through containerRouter when one was given, otherwise
 * through the root router.
 */
package app.purchases.detail

import com.github.terrakok.cicerone.Router
import app.delivery2.shipmentMethodScreen
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.purchases.mapper.PurchasesListDetailsMapper
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.inject.nonauthorized.toScreen as nonAuthorizedScreen
import ru.caldefen.analytics.AnalyticsPage
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.domain.model.payload.ShipmentMethodPayload
import ru.caldefen.mvi.DefaultBinder
import app.specificproduct.specificProductScreen
import store.StateSubject

/**
 * containerRouter may be null, so every label that navigates must decide which router it uses,
 * through resolveRouter or the root router directly.
 */
class PurchasesListDetailsBinder(
    store: PurchasesListDetailsStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val containerRouter: Router?,
    private val stateToUiModelMapper: PurchasesListDetailsMapper
) : DefaultBinder<PurchasesListDetailsStore.Intent, PurchasesListDetailsStore.State, PurchasesListDetailsStore.Label, CartAction, PurchaseListDetailsModel, PurchaseListDetailsDelegate>(
    store = store,
    dispatchersProvider = dispatchersProvider
) {

    /**
     * Carries one-off effects such as errors, dialogs and messages, apart from the state-derived
     * model. Each label that does not navigate pushes exactly one effect here with onNext.
     */
    val modelRelay = StateSubject<CartEffect>()

    /**
     * The mapper is called as a function on each state, and modelTransformer returns this lambda.
     */
    private val stateToModelFunction: suspend (PurchasesListDetailsStore.State) -> PurchaseListDetailsModel = {
        stateToUiModelMapper(it)
    }

    /**
     * The when is used as a value, so it must cover every CartAction; adding a new action without
     * a branch here stops the build.
     */
    private val eventToIntentFunction: suspend (CartAction) -> PurchasesListDetailsStore.Intent = {
        when (it) {
            CartAction.OnLoadCart -> {
                PurchasesListDetailsStore.Intent.OnScreenLoaded
            }

            is CartAction.OnProductCardClicked -> {
                PurchasesListDetailsStore.Intent.OnProductCardClicked(it.productArticle)
            }

            is CartAction.OnClickedChangeProductFavoriteState -> {
                PurchasesListDetailsStore.Intent.OnClickedChangeProductFavoriteState(
                    it.productId,
                    it.isFavorite
                )
            }

            is CartAction.OnChangeProductQuantityOrMeasureType -> {
                PurchasesListDetailsStore.Intent.OnChangeProductQuantityOrMeasureType(
                    it.productArticle,
                    it.quantity,
                    it.measureType
                )
            }

            is CartAction.OnAddProductToCartClicked -> {
                PurchasesListDetailsStore.Intent.OnAddProductToCartClicked(it.params)
            }

            is CartAction.OnCleaningCartAndAddProductToCartClicked -> {
                PurchasesListDetailsStore.Intent.OnCleaningCartAndAddProductToCartClicked(
                    it.params,
                    it.partnerCode
                )
            }

            is CartAction.OnConfirmDeleteProductFromList -> {
                // A null or blank id means the action targets the whole section. For example, an
                // id of "" or "  " gives OnConfirmDeleteAllSectionProducts for the section, while
                // "123" gives the single-product delete.
                val productId = it.productId
                if (productId.isNullOrBlank()) {
                    PurchasesListDetailsStore.Intent.OnConfirmDeleteAllSectionProducts(it.sectionDeleteFrom)
                } else {
                    PurchasesListDetailsStore.Intent.OnConfirmDeleteProductFromList(
                        it.productId,
                        it.sectionDeleteFrom
                    )
                }
            }

            is CartAction.OnMoveProductToAnotherSection -> {
                // The same null-or-blank rule applies as for deletion: no id moves every product
                // of the section to sectionMovedTo, and a real id moves only that product.
                val productId = it.productId
                if (productId.isNullOrBlank()) {
                    PurchasesListDetailsStore.Intent.OnMoveAllSectionProductsToAnotherSection(it.sectionMovedTo)
                } else {
                    PurchasesListDetailsStore.Intent.OnMoveProductToAnotherSection(
                        it.productId,
                        it.sectionMovedTo
                    )
                }
            }

            is CartAction.OnDeleteProductClicked -> {
                PurchasesListDetailsStore.Intent.OnDeleteProductClicked(
                    it.productId,
                    it.section
                )
            }

            CartAction.OnClearCartClicked -> {
                PurchasesListDetailsStore.Intent.OnRetryClicked
            }

            CartAction.OnDialogDismissed -> {
                PurchasesListDetailsStore.Intent.OnShareClicked
            }

            CartAction.OnCheckoutClicked -> {
                PurchasesListDetailsStore.Intent.OnDismissClicked
            }
        }
    }

    /**
     * Prefers the nested container router so that back and forward steps stay inside the
     * container. It uses the root router only when no container router was given.
     */
    private fun resolveRouter(): Router =
        containerRouter ?: router

    /**
     * Labels are one-shot outputs of the store. Each one ends in a router call or in a single
     * modelRelay emission, and none changes the model directly.
     */
    override fun handleLabel(label: PurchasesListDetailsStore.Label) {
        when (label) {
            PurchasesListDetailsStore.Label.NavigateBack -> {
                resolveRouter().exit()
            }

            is PurchasesListDetailsStore.Label.ProcessError -> {
                // The raw error is turned into display info by errorHandler and shown as an
                // effect, with no navigation.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                modelRelay.onNext(CartEffect.ShowError(errorInfo))
            }

            is PurchasesListDetailsStore.Label.NavigateToCardOfProductScreen -> {
                // previousPage records the list's name and id as an analytics page, so the product
                // screen knows it was opened from this list.
                resolveRouter().navigateTo(
                    specificProductScreen(
                        ProductPayload(
                            article = label.productArticle,
                            previousPage = AnalyticsPage.Lists(
                                name = label.listName,
                                id = label.listId
                            )
                        )
                    )
                )
            }

            PurchasesListDetailsStore.Label.NavigateToCatalog -> {
                modelRelay.onNext(CartEffect.ShowLoading)
            }

            is PurchasesListDetailsStore.Label.ShowMessageLimitAddedProduct -> {
                modelRelay.onNext(CartEffect.ShowMessageLimitAddedProduct(label.message))
            }

            is PurchasesListDetailsStore.Label.ShowDialogActionsWithAllProducts -> {
                // Carries only the section, which the later move or delete-all action needs to
                // target all of its products.
                modelRelay.onNext(CartEffect.ShowDialogActionsWithAllProducts(label.section))
            }

            is PurchasesListDetailsStore.Label.ShowCleanupCartDialog -> {
                // params and partnerCode travel through the dialog so that confirming can send
                // OnCleaningCartAndAddProductToCartClicked with the same values.
                modelRelay.onNext(
                    CartEffect.ShowCleanupCartDialog(
                        params = label.params,
                        partnerCode = label.partnerCode
                    )
                )
            }

            is PurchasesListDetailsStore.Label.ShowDialogConfirmDeleteProductFromList -> {
                // productId and section come back in OnConfirmDeleteProductFromList or
                // OnConfirmDeleteAllSectionProducts once the user confirms.
                modelRelay.onNext(
                    CartEffect.ShowDialogConfirmDeleteProductFromList(
                        productId = label.productId,
                        section = label.section
                    )
                )
            }

            PurchasesListDetailsStore.Label.ShowEmptyDialog -> {
                modelRelay.onNext(CartEffect.HideDialog)
            }

            PurchasesListDetailsStore.Label.NavigateToHome -> {
                // The payload carries ErrorType.BUY, which is handed to the non-authorized screen
                // through nonAuthorizedScreen.
                val payload = NonAuthorizedPayload(errorType = NonAuthorizedPayload.ErrorType.BUY)
                resolveRouter().navigateTo(nonAuthorizedScreen(payload))
            }

            is PurchasesListDetailsStore.Label.NavigateToSelectShipmentMethod -> {
                val payload = ShipmentMethodPayload(cityId = label.cityId)
                // This branch and the share branch below always use the root router and ignore
                // containerRouter. The method screen opens over the list, whose store keeps the product
                // to add once the method is chosen.
                router.navigateTo(shipmentMethodScreen(payload))
            }

            is PurchasesListDetailsStore.Label.SharePurchaseList -> {
                // Sharing is sent as an external navigation command that carries the list's deep
                // link as plain text.
                router.navigateTo(ExternalNavigation.shareTextCommand(label.purchaseListDeepLink))
            }
        }
    }

    /**
     * The base binder gets its state-to-model step here; each call returns the same lambda
     * instance.
     */
    override fun modelTransformer(): suspend (PurchasesListDetailsStore.State) -> PurchaseListDetailsModel =
        stateToModelFunction

    /**
     * The base binder gets its action-to-intent step here, returning the same lambda each time.
     */
    override fun eventMapper(): suspend (CartAction) -> PurchasesListDetailsStore.Intent =
        eventToIntentFunction
}
