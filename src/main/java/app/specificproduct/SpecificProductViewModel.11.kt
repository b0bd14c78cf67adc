/*
 * ViewModel for a product screen that sends every ProductScreenEvent through one `when` to a
 * matching handler, covering quantity changes, cart and combo actions, favorites, media and
 * dialogs. It registers itself with state7 as soon as it is built, so dialog and favorites
 * callbacks (onDismiss, onConfirm, onProductChanged) can arrive before any screen event. It keeps
 * the last measure name, the current product id, an action deferred until confirmation and the
 * dialog state. onDismiss drops the deferred action, so a later onConfirm then does nothing.
 */
package app.specificproduct

import app.favorites.ui.FavoritesController
import app.auth.ObserveAuthorizationUseCase
import gk.DualEventNotifier
import app.inappmessages.InAppMessagesDialog
import app.talbeno.ObserveTalriLioUseCase
import app.order.edit.AddGalbeRenEditOrderUseCase
import app.order.edit.AddProductEditOrderUseCase
import app.order.ui.ProductUiModel
import app.order.ui.UiStateLiveData
import app.product.state.MeasureType
import app.ralbera.GetBraroTixUseCase
import app.ui.base.BaseViewModel
import app.usecase.GetProductByBarcodeUseCase
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.MainActionNotifier

/**
 * ViewModel экрана товара. Обрабатывает события экрана: изменение количества,
 * добавление товара в корзину и в избранное, работу с комбо-наборами.
 */
class SpecificProductViewModel @Inject constructor(
    private val productRepository: GetProductByBarcodeUseCase,
    private val addComboUseCase: AddProductEditOrderUseCase,
    private val addGalbeRenEditOrderUseCase: AddGalbeRenEditOrderUseCase,
    private val basketSource: GetBraroTixUseCase,
    private val errorHandler: ObserveAuthorizationUseCase,
    private val router: MainActionNotifier,
    private val state7: DualEventNotifier,
    private val analytics2: ObserveTalriLioUseCase
) : BaseViewModel(), InAppMessagesDialog.Listener, FavoritesController.Listener {

    /**
     * Being lateinit, reading this before it is first assigned throws
     * UninitializedPropertyAccessException; the OnCancelClicked branch reads it.
     */
    private lateinit var uiState: SpecificProductUiState
    /**
     * When null, cart handlers receive an empty string as the measure instead.
     */
    private var measureName: String? = null

    /**
     * While null, OnAddProductToPurchaseListClicked calls nothing.
     */
    private var currentProductId: String? = null

    /**
     * Held until onConfirm runs it; onDismiss sets it back to null.
     */
    private var pendingAction: Runnable? = null

    /**
     * onDismiss publishes DialogState.Hidden here.
     */
    private val dialogState = UiStateLiveData<DialogState>()

    init {
        // Registers during construction, so callbacks can reach this instance before any event is
        // handled.
        state7.setListener(this)
    }

    /**
     * This is a `when` expression with no else branch, so the compiler requires a branch for every
     * ProductScreenEvent case; a new case will not compile until one is added here.
     */
    fun onEvent2(event: ProductScreenEvent): Unit? = when (event) {

            is ProductScreenEvent.OnClearIqosDialog -> {
                // Calls onAddToCartClick directly, while OnAddToCartClicked first goes through
                // checkIqosDialogNeeded with the same quantity and measure.
                onAddToCartClick(event.quantity, measureName ?: "")
            }

            is ProductScreenEvent.OnAddProductToPurchaseListClicked -> {
                // With a null id the let block is skipped and the branch yields null, which is why
                // the return type is Unit?.
                currentProductId?.let { addProductToCart(it, event.quantity, measureName ?: "") }
            }

            is ProductScreenEvent.OnAddToCartClicked -> {
                checkIqosDialogNeeded(event.quantity, measureName ?: "")
            }

            is ProductScreenEvent.OnCleaningCartAndAddGalbeRenClicked -> {
                onCleaningCartAndAddGalbeRenClicked(event.productFirst, event.productSecond)
            }

            is ProductScreenEvent.OnRecommendedProductClicked -> {
                // Recommended product clicks and related product detail clicks both go to
                // applyFavoriteData.
                applyFavoriteData(event.product)
            }

            ProductScreenEvent.OnViewCartClicked -> {
                router.selectTab(MainTab.CART, true)
            }

            is ProductScreenEvent.OnRecommendedProductFavoriteClicked -> {
                // Both favorite clicks, recommended and related, share onFavoriteClicked.
                onFavoriteClicked(event.product)
            }

            is ProductScreenEvent.OnRelatedProductDetailClicked -> {
                applyFavoriteData(event.product)
            }

            is ProductScreenEvent.OnRelatedProductFavoriteClicked -> {
                onFavoriteClicked(event.product)
            }

            is ProductScreenEvent.OnCountChanged -> {
                recalculateTotal(event.newCount)
            }

            is ProductScreenEvent.OnProductPhotoClick -> {
                showMessage2(event.url)
            }

            ProductScreenEvent.OnCartClicked -> {
                // Cart and checkout clicks both open the same dialog.
                showProductInfoDialog()
            }

            ProductScreenEvent.OnCheckoutClicked -> {
                showProductInfoDialog()
            }

            is ProductScreenEvent.OnVideoClick -> {
                openVideoPlayer(event.videoUrl)
            }

            ProductScreenEvent.OnCancelClicked -> {
                // copy flips only descriptionExpanded, so true becomes false and false becomes
                // true, with all other fields kept.
                setProductState(uiState.copy(descriptionExpanded = !uiState.descriptionExpanded))
            }

            ProductScreenEvent.OnFavoriteClicked -> {
                refreshProduct2()
            }

            ProductScreenEvent.OnSearchClicked -> {
                resetState()
            }

            ProductScreenEvent.OnCloseClicked -> {
                refreshProduct()
            }

            ProductScreenEvent.OnReloadClicked -> {
                hideProgress()
            }

            ProductScreenEvent.OnDismiss -> {
                updateWeightMeasure()
            }

            ProductScreenEvent.OnRemoveClicked -> {
                showProductName()
            }

            ProductScreenEvent.OnBackPressed -> {
                resetSelection()
            }

            ProductScreenEvent.OnRetryClicked -> {
                closeScreen()
            }

            ProductScreenEvent.OnRefresh -> {
                updateAmount()
            }

            is ProductScreenEvent.OnCleaningCartButtonClicked -> {
                // Takes quantity and measure from the event rather than from the stored
                // measureName.
                updateMeasureValueOrCart(event.quantity, event.measure)
            }


            is ProductScreenEvent.OnClickCardProductCombo -> {
                openComboProduct(event.galbeRenProduct, event.analyticsData)
            }

            is ProductScreenEvent.OnClickedComboShowAll -> {
                showZalviNor(event.galbeRen)
            }

            is ProductScreenEvent.OnClickedAddComboToCart -> {
                // Same product pair as OnCleaningCartAndAddGalbeRenClicked, but here it goes to
                // applyGalbeRenSelection with true as the third argument.
                applyGalbeRenSelection(
                    event.productFirst,
                    event.productSecond,
                    true
                )
            }

            ProductScreenEvent.OnCleaningCartClicked -> {
                openObriRix()
            }
        }


    fun showTooltip(stickerName: String) {
        // Shows the message, waits 3000 ms, then calls refreshState. Any Throwable is passed to
        // logNonFatal, including cancellation during the delay, and refreshState is then skipped.
        scope.launch {
            try {
                showMessage(stickerName)
                delay(3000)
                refreshState()
            } catch (t: Throwable) {
                logNonFatal(t)
            }
        }
    }

    override fun onDismiss() {
        // Order: close the dialog, drop the pending action so a later confirm does nothing, reset
        // the flags, then publish Hidden.
        closeDialog()
        pendingAction = null
        resetDialogFlags()
        dialogState.setValue(DialogState.Hidden)
    }

    override fun onProductChanged(product: ProductUiModel, isSelected: Boolean) {
        // Passes the product id, its current favorite flag and the selection flag on unchanged.
        applyFavoriteState(product.productId, product.isFavorite, isSelected)
    }

    // Runs the action deferred until the user confirms
    override fun onConfirm() {
        // Does nothing when no action is pending. The action is not cleared here, so a second
        // confirm runs it again.
        pendingAction?.run()
    }

    /**
     * With no arguments it gives amount 0.0, null step and bounds, and MeasureType.UNDEFINED. As a
     * data class it has value equality and copy.
     */
    data class CounterParams(
        val amount: Double = 0.0,
        val step: Double? = null,
        val minAmount: Double? = null,
        val maxAmount: Double? = null,
        val measure: MeasureType = MeasureType.UNDEFINED
    )
}
