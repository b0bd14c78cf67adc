/*
 * Shows one product's detail screen and turns user actions into ProductScreenEvent values for
 * SpecificProductViewModel. Data comes back on two channels. The full Model arrives on stateFlow
 * and handleState applies it in one pass. One-off ScreenEffect values, counter parameters, the
 * total price and the selected measure arrive on LiveData and reach handleUiLabel and the small
 * setters. The product payload is read from the arguments written by newInstance, so it must be
 * present before the view model or payload is first read. Small nested classes adapt fragment and
 * view model methods into listeners, flow collectors and function references, and they route
 * private calls through companion helpers.
 */
package ru.caldefen.presentation.screen.specificproduct

import android.graphics.Paint
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.deeplink.PriceUtils
import app.deeplink.StringFormatter
import app.di2.LayoutIds
import app.dialogs.PhotoDialog
import app.model.HintUiModel
import app.model.StickerUiModel
import app.navigation2.CommandRouter as ContainerRouter
import app.navigation2.DismissCheck
import app.navigation2.RouterProvider
import app.order.ui.ProductParamUiModel
import app.order.ui.VideoUiModel
import app.product.state.MeasureType
import app.review.model.ReviewItemUiModel
import app.specificproduct.Model
import app.specificproduct.ProductScreenEvent
import app.specificproduct.ProductScreenFactory
import app.specificproduct.ScreenEffect
import app.specificproduct.SpecificProductViewModel
import app.store.sticker.ImageAdapter
import app.store.sticker.StickerAdapter
import app.ui.loadImageOrPlaceholder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import productlist.ui.ProductListType
import ru.caldefen.R
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.presentation.dialog.braroTix.addProduct.GalleFenDialogFragment
import ru.caldefen.presentation.dialog.galberen.zalvinor.ZalviNorDialogFragment
import ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment
import ru.caldefen.presentation.screen.obririx.ObriRixDialogFragment
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.util.adapter.bindTabLayout
import ru.caldefen.presentation.util.adapter.bindViewPager
import ru.caldefen.presentation.view.LoadingState
import ui.binding.fragmentViewBinding
import ui.rating.RatingItemsAdapter

/**
 * A Hilt-injected fragment that also implements DismissCheck, so its container can query
 * isDismissible through that interface.
 */
@AndroidEntryPoint
internal class SpecificProductFragment :
    Hilt_SpecificProductFragment<SpecificProductViewModel>(LayoutIds.fragment_specific_product), DismissCheck {

    /**
     * The view model is built by the assisted factory from the fragment's payload and the parent's
     * router, so the payload argument must be present before viewModel is first touched.
     */
    override val viewModel: SpecificProductViewModel by viewModels { ViewModelFactory(this) }

    /**
     * Filled in by Hilt when the fragment attaches. Like the other lateinit fields, it throws
     * UninitializedPropertyAccessException if read before injection.
     */
    @Inject
    lateinit var assistedFactory: ProductScreenFactory

    /**
     * Used by setTotalPrice, setOldPrice and setPriceLabels to recompute prices and split them
     * into integer and decimal parts.
     */
    @Inject
    lateinit var priceUtil: PriceUtils

    /**
     * Supplies the price formatter for the old price and the quantity formatter for the
     * approximate weight text.
     */
    @Inject
    lateinit var stringHelper: StringFormatter

    /**
     * View binding obtained through fragmentViewBinding; the setters below read it, so they belong
     * between onViewCreated and the destruction of the view.
     */
    private val binding by fragmentViewBinding(BindingFactoryReference)

    /**
     * Built on first use and kept as a fragment field, so it outlives a single view. Tooltip
     * requests go straight to showTooltip on the view model through TooltipReference.
     */
    private val stickersAdapter: StickerAdapter by lazy { StickerAdapter(TooltipReference(viewModel)) }

    /**
     * Photo taps reach the view model as OnProductPhotoClick through TextChangeLambda, carrying
     * the tapped string.
     */
    private val photoPagerAdapter: ImageAdapter by lazy { ImageAdapter(TextChangeLambda(this)) }

    /**
     * Built by ViewModelInstanceSupplier on first access; setReviews replaces its items on each
     * state.
     */
    private val reviewsAdapter: RatingItemsAdapter by lazy(ViewModelInstanceSupplier)

    private val payload: ProductPayload by lazy {
        // Throws if the arguments are missing (requireArguments) or if no payload sits under
        // KEY_PAYLOAD (the !! operator).
        requireArguments().getParcelable<ProductPayload>(KEY_PAYLOAD)!!
    }

    /**
     * Any measure other than AMOUNT is reported as a weight selection, so a new measure value
     * would fall into the weight branch.
     */
    private val measureListener: (MeasureType) -> Unit = { measure ->
        if (measure == MeasureType.AMOUNT) {
            viewModel.handleEvent(ProductScreenEvent.OnRefresh)
        } else {
            viewModel.handleEvent(ProductScreenEvent.OnDismiss)
        }
    }

    // The parent's router, when the screen stands in a tab container.
    fun getDelegateOf(): ContainerRouter? = (parentFragment as? RouterProvider)?.getRouter()

    /**
     * Returns the same lazily read payload, so calling it before arguments are set throws.
     */
    fun getPayloadOf(): ProductPayload = payload

    /**
     * Back is always consumed here; the view model decides what navigation happens.
     */
    fun onBackPressed(): Boolean {
        // The toolbar back button and the NavigateBack effect send this same event.
        viewModel.handleEvent(ProductScreenEvent.OnBackPressed)
        return true
    }

    // System Back reaches the screen through its tab container's check.
    override fun isDismissible() = onBackPressed()

    /**
     * Wires click and change listeners to view model events first, and only then subscribes to the
     * state flow and the LiveData streams. That way the first state and measure applied already
     * find measureListener in place for setMeasure to swap out and back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the delegate once; the lambdas below capture this local, so they keep using the
        // binding of this view.
        val binding = binding
        binding.root.requestFocus()

        with(binding.actionBarBinding) {
            // A null title becomes an empty string.
            title.text = payload.title ?: ""
            back.setOnClickListener { viewModel.handleEvent(ProductScreenEvent.OnBackPressed) }
            // Each of these listeners gets its own Ref.LongRef, so the last-click time is kept per
            // button and a tap on one does not hold back another. This one also receives the
            // binding.
            addToPurchaseList.setOnClickListener(AmountClickListener(Ref.LongRef(), CLICK_INTERVAL_MS, this@SpecificProductFragment, binding))
            share.setOnClickListener(ThrottledClickListener(Ref.LongRef(), CLICK_INTERVAL_MS, this@SpecificProductFragment))
            favorite.setOnClickListener(ThrottledCartClickListener(Ref.LongRef(), CLICK_INTERVAL_MS, this@SpecificProductFragment))
        }

        binding.buyButton.setOnClickListener {
            // The button switches to PROGRESS before the event is sent; it returns to READY when
            // the view model hides the progress.
            binding.buyButton.buttonState = LoadingState.PROGRESS
            // The amount is read from the counter at tap time, not taken from the last state.
            viewModel.handleEvent(ProductScreenEvent.OnBuyProductClicked(binding.counter.currentAmount))
        }

        binding.photoPager.bindViewPager(photoPagerAdapter, binding)

        // The configure lambda leaves the tabs blank, but TabLayoutMediator still creates one tab
        // per page. The tab row therefore acts as a page indicator, and setPhotoIndicatorVisible
        // shows or hides it.
        TabLayoutMediator(binding.photoIndicator, binding.photoPager) { _, _ -> }
            .bindTabLayout(binding)

        binding.stickersRecycler.bindAdapter(stickersAdapter, binding)

        // Reviews scroll sideways; setReviews can jump back to the first item.
        binding.reviewsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.reviewsRecycler.bindAdapter(reviewsAdapter, binding)

        // The reviews link, the add-review button and the rating block each send their own event.
        // ratingLayout reacts to taps only while setReviews keeps it enabled.
        binding.reviewsMoreText.setOnClickListener { viewModel.handleEvent(ProductScreenEvent.OnCartClicked) }
        binding.addReviewButton.setOnClickListener { viewModel.handleEvent(ProductScreenEvent.OnCleaningCartClicked) }
        binding.ratingLayout.setOnClickListener { viewModel.handleEvent(ProductScreenEvent.OnCheckoutClicked) }

        // Every counter change is forwarded as it happens.
        binding.counter.onCountChangeListener = { currentAmount ->
            viewModel.handleEvent(ProductScreenEvent.OnCountChanged(currentAmount))
        }
        // The same listener instance that setMeasure detaches and restores.
        binding.measureToggle.listener = measureListener

        with(binding.returnToOrderContainer) {
            // The return-to-order block shows only when the screen was opened from the ORDER_EDIT
            // flow; payload.flow is fixed, so this is set once per view.
            visibility = if (payload.flow == ProductListType.ORDER_EDIT) {
                VISIBLE
            } else {
                GONE
            }
        }

        // Its taps call submitOrderEdit directly instead of going through handleEvent.
        binding.returnToOrderButton.setOnClickListener(DebouncedClickListener(Ref.LongRef(), CLICK_INTERVAL_MS, this))

        // Similar and related product rows forward taps and favorite toggles with the tapped
        // recommendation, each under its own event.
        binding.similarProducts.onProductClicked = { recommendationProduct ->
            viewModel.handleEvent(ProductScreenEvent.OnSimilarProductDetailClicked(recommendationProduct))
        }
        binding.similarProducts.onFavoriteClicked = { recommendationProduct ->
            viewModel.handleEvent(ProductScreenEvent.OnSimilarProductFavoriteClicked(recommendationProduct))
        }

        binding.relatedProducts.onProductClicked = { recommendationProduct ->
            viewModel.handleEvent(ProductScreenEvent.OnRelatedProductDetailClicked(recommendationProduct))
        }
        binding.relatedProducts.onFavoriteClicked = { recommendationProduct ->
            viewModel.handleEvent(ProductScreenEvent.OnRelatedProductFavoriteClicked(recommendationProduct))
        }

        binding.talriLioCard.setOnClickListener(ThrottledPurchaseClickListener(Ref.LongRef(), CLICK_INTERVAL_MS, this))

        // The OR keeps the existing paint flags and adds the strike-through.
        binding.oldPriceText.paintFlags = binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The cart limit warning starts hidden.
        binding.limitWarningText.visibility = GONE

        with(binding.galbeRen) {
            setTitleRes(R.string.try_a_combo)
            // Combo card taps, show-all and add-to-cart are forwarded with their data; nothing
            // changes on screen until the view model answers.
            setActionClickedCardProduct { product, analyticsData ->
                viewModel.handleEvent(ProductScreenEvent.OnClickCardProductCombo(product, analyticsData))
            }
            setActionClickedShowAllCombo { galbeRen ->
                viewModel.handleEvent(ProductScreenEvent.OnClickedComboShowAll(galbeRen))
            }
            setActionClickedBtnAddComboToCart { combo ->
                viewModel.handleEvent(
                    ProductScreenEvent.OnClickedAddComboToCart(combo.productsOnDisplay.first, combo.productsOnDisplay.second)
                )
            }
        }

        // The tap only sends an event and the description view does not change here. The clamp and
        // the button text change only when a state with a different isDescriptionExpanded reaches
        // setDescription.
        binding.expandDescriptionButton.setOnClickListener {
            viewModel.handleEvent(ProductScreenEvent.OnCancelClicked)
        }

        // State is collected only while the view is at least STARTED, and the collection stops
        // when the view lifecycle ends, so handleState never touches a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // StateCollector hands each Model to handleState.
                viewModel.stateFlow.collect(StateCollector(this@SpecificProductFragment))
            }
        }

        // These observers are bound to the view lifecycle, so they are removed with the view and
        // added again in the next onViewCreated.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer(UiLabelReference(this)))
        viewModel.counterParamsLiveData.observe(viewLifecycleOwner, Observer(CounterParamsReference(this)))
        viewModel.totalPriceLiveData.observe(viewLifecycleOwner, Observer(TotalPriceReference(this)))
        // The measure goes through setMeasure, which silences measureListener while the toggle is
        // updated.
        viewModel.measureTypeLiveData.observe(viewLifecycleOwner, Observer(SetMeasureReference(this)))
    }

    /**
     * Shows or hides the loading overlay. ShowProgress, ShowLoginScreen, CloseDialog and
     * HideProgress all land here.
     */
    override fun setDialogVisible(isVisible: Boolean) {
        binding.loadingBinding.root.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun setMeasure(measure: MeasureType) {
        // The listener is detached while the measure is set from the view model, so the
        // programmatic change does not echo back as a measure event and loop through the state.
        binding.measureToggle.listener = null
        binding.measureToggle.measure = measure
        binding.measureToggle.listener = measureListener
    }

    /**
     * Applies one-off effects from the view model. Some only change views and some open dialogs.
     * Others send a new event back into the view model, which costs a round trip through
     * handleEvent.
     */
    private fun handleUiLabel(event: ScreenEffect) {
        when (event) {
            // HideProgress undoes the PROGRESS state set by the buy click handler. RefreshCart
            // below also returns the button to READY but leaves the overlay as it is.
            ScreenEffect.HideProgress -> {
                binding.buyButton.buttonState = LoadingState.READY
                setDialogVisible(false)
            }
            ScreenEffect.ShowProgress -> setDialogVisible(true)
            ScreenEffect.ClearInput -> binding.counter.commitInput()
            is ScreenEffect.ShowLimitAddedMessage -> showErrorMessage(event.message)
            // DismissPopup needs no view change here.
            ScreenEffect.DismissPopup -> Unit
            // NavigateBack and ShowMainScreen are turned back into events, so the view model does
            // the navigation.
            ScreenEffect.NavigateBack -> viewModel.handleEvent(ProductScreenEvent.OnBackPressed)
            is ScreenEffect.ShowDialogZalviNor -> showBuildComboDialog(event.dialogArgs)
            ScreenEffect.ShowPurchaseListSaved -> showMessageRes(R.string.purchases_list_product_added_to_the_list)
            is ScreenEffect.ShowDialogSelectPurchaseList -> showDialogSelectPurchaseList(event.dialogArgs)
            is ScreenEffect.ShowObriRixDialog -> showObriRixDialog(event.args)
            ScreenEffect.ShowMainScreen -> viewModel.handleEvent(ProductScreenEvent.OnViewCartClicked)
            ScreenEffect.ShowLoginScreen -> setDialogVisible(true)
            // The not-found dialog's OK sends OnRetryClicked, while ShowRetry only shows a
            // message.
            ScreenEffect.ShowEmptyState -> showProductNotFoundDialog()
            ScreenEffect.ShowRetry -> showMessageRes(R.string.product_not_available)
            is ScreenEffect.ShowProductPhotoDialog -> PhotoDialog(requireContext(), event.url).show()
            is ScreenEffect.ShowRequestError -> showErrorMessage(event.error)
            is ScreenEffect.ShowPopupMessage -> showErrorMessage(event.error)
            is ScreenEffect.ShowTalriLioDialog ->
                showTalriLio(event.isAddProduct, event.delayedAddProductQuantity)
            is ScreenEffect.ShowCleanupDialog -> showQuantityConfirm(event.quantity, event.measure)
            is ScreenEffect.ShowCleanupGalbeRenDialog -> showAddComboConfirm(event.productFirst, event.productSecond)
            // ShowHome only hides the recommendations progress.
            ScreenEffect.ShowHome -> setRecommendationsLoading(false)
            ScreenEffect.CloseDialog -> setDialogVisible(false)
            ScreenEffect.ShowDefaultMessage -> showMessageRes(R.string.msg_product_added_to_cart)
            ScreenEffect.RefreshCart -> binding.buyButton.buttonState = LoadingState.READY
            // Scrolls the product page back to the top.
            ScreenEffect.CurrentProductSelected -> binding.productScroll.smoothScrollTo(0, 0)
        }
    }

    /**
     * Resource messages go down the same showErrorMessage path as error text.
     */
    private fun showMessageRes(message: Int) {
        showErrorMessage(getString(message))
    }

    /**
     * Shown in the child fragment manager. The chosen pair comes back as OnClickedAddComboToCart,
     * the same event as the combo card's add button.
     */
    private fun showBuildComboDialog(args: ZalviNorDialogArgs) {
        ZalviNorDialogFragment
            .newInstance(args)
            .setOnComboSelected { productFirst, productSecond ->
                viewModel.handleEvent(ProductScreenEvent.OnClickedAddComboToCart(productFirst, productSecond))
            }
            .showDialog(childFragmentManager)
    }

    /**
     * Its dismiss action shows the same saved message as the ShowPurchaseListSaved effect; the
     * dialog decides when that action runs.
     */
    private fun showDialogSelectPurchaseList(args: GalleFenDialogArgs) {
        GalleFenDialogFragment
            .newInstance(args)
            .setOnDismissAction { showMessageRes(R.string.purchases_list_product_added_to_the_list) }
            .showDialog(childFragmentManager)
    }

    /**
     * OK sends OnRetryClicked; closing the dialog another way sends nothing.
     */
    private fun showProductNotFoundDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.error)
            .setMessage(R.string.product_not_found)
            .setPositiveButton(R.string.ok) { _, _ -> viewModel.handleEvent(ProductScreenEvent.OnRetryClicked) }
            .show()
    }

    /**
     * The callback given to newInstance sends OnRemoveClicked.
     */
    private fun showObriRixDialog(args: ObriRixDialogArgs) {
        ObriRixDialogFragment
            .newInstance(args) { viewModel.handleEvent(ProductScreenEvent.OnRemoveClicked) }
            .showDialog(childFragmentManager)
    }

    /**
     * An alert dialog closes after a button tap, so the dismiss listener also runs after OK. OK
     * therefore sends OnCleaningCartButtonClicked and then OnSearchClicked, while cancelling sends
     * only OnSearchClicked. quantity and measure are passed back unchanged.
     */
    private fun showQuantityConfirm(quantity: Double, measure: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.clear_cart_question)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.handleEvent(ProductScreenEvent.OnCleaningCartButtonClicked(quantity, measure))
            }
            .setOnDismissListener { viewModel.handleEvent(ProductScreenEvent.OnSearchClicked) }
            .show()
    }

    /**
     * Same flow as showQuantityConfirm, but the confirm event carries the two combo products
     * instead of a quantity.
     */
    private fun showAddComboConfirm(first: GalbeRenProduct, second: GalbeRenProduct) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.clear_cart_question)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.handleEvent(ProductScreenEvent.OnCleaningCartAndAddGalbeRenClicked(first, second))
            }
            .setOnDismissListener { viewModel.handleEvent(ProductScreenEvent.OnSearchClicked) }
            .show()
    }

    /**
     * delayedAction and the quantity come from ShowTalriLioDialog. When delayedAction is true,
     * quantityForDelayedAdding must be non-null, or requireNotNull in ApplyDoubleLambda throws on
     * destroy.
     */
    private fun showTalriLio(delayedAction: Boolean, quantityForDelayedAdding: Double?) {
        val dialog = TalriLioDialogFragment.newInstance()
        // The delayed add runs once the agreements dialog is gone.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                ApplyDoubleLambda(delayedAction, this, quantityForDelayedAdding).invoke()
            }
        })
        // The observer is added before showing, so it is already attached when the dialog reaches
        // ON_DESTROY.
        dialog.showDialog(childFragmentManager)
    }

    private fun setTitle(title: String) {
        binding.nameText.text = title
    }

    /**
     * splitPrice returns the integer and decimal parts, which go to two separate text views.
     */
    fun setTotalPrice(price: Double) {
        val splitPrice = priceUtil.splitPrice(price)
        binding.totalPriceText.text = splitPrice.integerPart
        binding.totalPriceDecimalText.text = splitPrice.decimalPart
    }

    /**
     * Passes amount, step, limits and measure to the counter in one call.
     */
    fun setCounterParams(params: SpecificProductViewModel.CounterParams) {
        binding.counter.setAmount(params.amount, params.step, params.minAmount, params.maxAmount, params.measure)
    }

    /**
     * The old price is recalculated for the measure currently selected in the toggle, using the
     * same calcBasePrice call as setPriceLabels, so both prices follow the same measure.
     */
    private fun setOldPrice(regularPrice: Double, avgWeight: Double?, isPer100: Boolean) {
        val newRegularPrice = priceUtil.calcBasePrice(
            binding.measureToggle.measure,
            regularPrice,
            avgWeight,
            isPer100
        )
        binding.oldPriceText.text =
            getString(R.string.approximate_price_format, stringHelper.priceFormatter.format(newRegularPrice))
    }

    /**
     * The integer discount fills the badge string; the badge's visibility is set separately by
     * setDiscountAmountVisible.
     */
    private fun setDiscountBadge(discount: Int) {
        binding.discountAmountText.text = getString(R.string.discount_badge, discount)
    }

    private fun setOldPriceVisible(isVisible: Boolean) {
        binding.oldPriceText.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun setDiscountAmountVisible(isVisible: Boolean) {
        binding.discountAmountText.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Controls the counter's increase button; handleState passes isIncreaseButtonEnabled combined
     * with controlGroupIsVisible.
     */
    private fun setHundredGramsEnabled(isEnabled: Boolean) {
        with(binding.counter) {
            setIncreaseEnabled(isEnabled)
        }
    }

    /**
     * Controls the counter's decrease button; handleState passes isDecreaseButtonEnabled combined
     * with controlGroupIsVisible.
     */
    private fun setCounterEnabled(isEnabled: Boolean) {
        with(binding.counter) {
            setDecreaseEnabled(isEnabled)
        }
    }

    /**
     * A true value hides the counter; handleState passes isProductWithZeroPrice.
     */
    private fun setCounterVisible(isHidden: Boolean) {
        with(binding.counter) {
            visibility = if (isHidden) GONE else VISIBLE
        }
    }

    private fun disableCounter(isDisabled: Boolean) {
        with(binding.counter) {
            // Passing true disables the counter; passing false enables it again.
            setEnabled(!isDisabled)
        }
    }

    /**
     * The 100 g label needs both a per-100 product and the toggle set to WEIGHT; WEIGHT_PER_100
     * with the toggle on AMOUNT hides it. The label reads the toggle's currentMeasure, which
     * setMeasure updates from measureTypeLiveData apart from the state.
     */
    private fun updateHundredGramsVisibility(measure: Model.MeasureUiType) {
        val hundredGramsVisible = measure == Model.MeasureUiType.WEIGHT_PER_100 &&
                binding.measureToggle.currentMeasure == MeasureType.WEIGHT
        binding.hundredGramsText.visibility = if (hundredGramsVisible) VISIBLE else GONE
    }

    private fun setPhotos(photos: List<String>) {
        // Replaces the whole list; the adapter decides how to redraw.
        photoPagerAdapter.items = photos
    }

    private fun setStickers(stickers: List<StickerUiModel>) {
        stickersAdapter.items = stickers
    }

    private fun setRecommendationsLoading(isLoading: Boolean) {
        binding.recommendationsProgress.visibility = if (isLoading) VISIBLE else GONE
    }

    /**
     * An empty file hides the card and sets no listener, so a listener from an earlier non-empty
     * video stays on the hidden card. The preview loads either way and falls back to the
     * placeholder.
     */
    private fun setVideo(video: VideoUiModel) {
        with(binding) {
            videoCard.visibility = if (video.file.isEmpty()) GONE else VISIBLE
            if (video.file.isNotEmpty()) {
                videoCard.setOnClickListener {
                    viewModel.handleEvent(ProductScreenEvent.OnVideoClick(video.file))
                }
            }

            thumbnailImage.loadImageOrPlaceholder(video.preview, R.drawable.product_placeholder)
        }
    }

    private fun setReviews(
        rating: Double?,
        reviewsCount: Int,
        reviews: List<ReviewItemUiModel>?,
        isCanAddReview: Boolean,
        isReviewBlockClicked: Boolean,
        addReviewRes: Int,
        isNeedScrollToStart: Boolean,
    ) {
        // With 0 reviews, the all-reviews link is hidden, the empty text is shown and the count
        // reads no_reviews. With 3, the link is formatted with 3 and the count uses the plural
        // form for 3.
        binding.reviewsMoreText.text = getString(R.string.reviews_count_format_all, reviewsCount)
        binding.reviewsMoreText.visibility = if (reviewsCount == 0) GONE else VISIBLE
        binding.reviewsEmptyText.visibility = if (reviewsCount != 0) GONE else VISIBLE
        binding.addReviewButton.visibility = if (isCanAddReview) VISIBLE else GONE
        binding.addReviewButton.setText(addReviewRes)
        // A null rating shows as zero stars.
        binding.ratingBar.setRating((rating ?: 0.0).toFloat())
        binding.ratingLayout.isEnabled = isReviewBlockClicked

        binding.reviewsCountText.text = if (reviewsCount == 0) {
            getString(R.string.no_reviews)
        } else {
            requireContext().resources.getQuantityString(R.plurals.plural_reviews, reviewsCount, reviewsCount)
        }

        with(binding.reviewsRecycler) {
            // The list follows its own data and not the count, so a non-zero count with a null or
            // empty list hides both the list and the empty text.
            visibility = if (reviews.isNullOrEmpty()) GONE else VISIBLE
            reviewsAdapter.items = reviews

            // Scrolling happens after the new items are set.
            if (isNeedScrollToStart) scrollToPosition(0)
        }
    }

    private fun setAddParams(params: List<ProductParamUiModel>) {
        binding.productParams.setAddParams(params)
    }

    /**
     * Applies the whole Model on every emission, so each setter overwrites its views and does not
     * depend on the previous state.
     */
    private fun handleState(state: Model) {
        setTitle(state.productName)
        setPhotos(state.productPhotos)
        setStickers(state.stickers)
        setPhotoIndicatorVisible(state.photoIndicatorIsVisible)
        setFavoriteIcon(state.isFavorite)
        setFavoriteClickable(state.favoriteButtonIsEnabled)
        setDiscountBadge(state.discount)
        // setOldPrice and setPriceLabels both read the toggle's measure at this moment, so both
        // prices follow whatever setMeasure last applied.
        setOldPrice(state.oldPrice, state.avgWeight, state.isDispPer100)
        // isProductWithZeroPrice is passed as a hide flag: when true the total price group and
        // the per-unit price group are hidden.
        setTotalPriceGroupVisible(state.isProductWithZeroPrice)
        setPricePerUnitVisible(state.isProductWithZeroPrice)
        setPriceLabels(state.price, state.avgWeight, state.isDispPer100)
        setDiscountAmountVisible(state.discountIsVisible)
        setOldPriceVisible(state.oldPriceIsVisible)
        // isProductWithZeroPrice also hides both measure views.
        setMeasureVisibility(state.measureSwitchIsVisible, state.isProductWithZeroPrice)
        updateHundredGramsVisibility(state.measureUiType)
        setMeasureLabel(state.measureUiType)
        setApproxWeight(state.avgWeight, state.approxWeightIsVisible)
        setQuantityWarningVisible(state.quantityWarningIsVisible)
        setHint(state.productHint, state.isProductWithZeroPrice)
        setAgreementsVisible(state.isPmProductBannerVisible)
        setActionBarVisible(state.productIsVisible)
        setDescription(state.description, state.descriptionIsVisible, state.isDescriptionExpanded)
        setAddParams(state.productParamUiModels)
        setReviews(
            state.rating,
            state.reviewsCount,
            state.reviews,
            state.isCanAddReview,
            state.isReviewBlockClicked,
            state.buttonEditRes,
            state.isNeedScrollToStart,
        )
        setRatingVisible(state.isReviewBlockVisible)
        // Counter buttons are enabled only when the state allows the step and the counter is
        // shown.
        setHundredGramsEnabled(state.isIncreaseButtonEnabled && state.controlGroupIsVisible)
        setCounterEnabled(state.isDecreaseButtonEnabled && state.controlGroupIsVisible)
        // A product sold only in shop or temporarily unavailable gets a text in place of the buy
        // button.
        setBuyState(state.isBuyInShop, state.isProductWithZeroPrice)
        disableCounter(state.isCounterDisabled)
        setCounterVisible(state.isProductWithZeroPrice)

        // setData runs only for a non-null block, and the view shows only when it has products. A
        // null block therefore hides the view but keeps its earlier data.
        state.similarProducts?.let { binding.similarProducts.setData(it) }
        binding.similarProducts.visibility = if (!state.similarProducts?.products.isNullOrEmpty()) VISIBLE else GONE

        state.relatedProducts?.let { binding.relatedProducts.setData(it) }
        binding.relatedProducts.visibility = if (!state.relatedProducts?.products.isNullOrEmpty()) VISIBLE else GONE

        setVideo(state.video)

        with(binding.galbeRen) {
            val comboSets = state.galbeRenList
            // As with the product rows, a null combo list keeps the previous list in the view but
            // hides it.
            if (comboSets != null) {
                setGalbeRenList(comboSets)
            }
            setVisible(comboSets != null && state.isComboVisible)
        }

        // The purchase-list button needs both the feature flag and a visible product.
        binding.actionBarBinding.addToPurchaseList.visibility =
            if (state.isBraroTixFeatureEnabled && state.productIsVisible) VISIBLE else GONE
    }

    private fun setAgreementsVisible(isVisible: Boolean) {
        with(binding.talriLioCard) {
            visibility = if (isVisible) VISIBLE else GONE
        }
    }

    /**
     * Worked cases: in-shop-only takes priority over temporary unavailability for the text. When
     * both are false, the buy button shows, and buyInShopText keeps whatever text it had but is
     * hidden.
     */
    private fun setBuyState(isBuyInShop: Boolean, isTemporaryNotAvailable: Boolean) {
        val canBuy = !isBuyInShop && !isTemporaryNotAvailable
        with(binding) {
            if (!canBuy) {
                buyInShopText.text = when {
                    isBuyInShop -> getString(R.string.product_buy_in_shop)
                    isTemporaryNotAvailable -> getString(R.string.title_temporary_not_available)
                    else -> ""
                }
            }
            buyButton.visibility = if (canBuy) VISIBLE else GONE
            buyInShopText.visibility = if (canBuy) GONE else VISIBLE
        }
    }

    /**
     * INVISIBLE keeps each view's space in the layout. A selectable, available product shows the
     * toggle, and an available but not selectable one shows the fixed label. An unavailable
     * product hides both.
     */
    private fun setMeasureVisibility(isMeasureSelectable: Boolean, isTemporaryNotAvailable: Boolean) {
        with(binding) {
            measureToggle.visibility =
                if (isMeasureSelectable && !isTemporaryNotAvailable) VISIBLE else INVISIBLE
            currentMeasureText.visibility =
                if (!isMeasureSelectable && !isTemporaryNotAvailable) VISIBLE else INVISIBLE
        }
    }

    /**
     * The when covers each MeasureUiType, so a new value will not compile until it gets a label.
     */
    private fun setMeasureLabel(measure: Model.MeasureUiType) {
        when (measure) {
            Model.MeasureUiType.AMOUNT -> setCurrentMeasureText(getString(R.string.measure_amount_value))
            Model.MeasureUiType.WEIGHT -> setCurrentMeasureText(getString(R.string.measure_weight_value))
            Model.MeasureUiType.WEIGHT_PER_100 -> setCurrentMeasureText(getString(R.string.measure_per_100_value))
        }
    }

    private fun setCurrentMeasureText(content: String) {
        binding.currentMeasureText.text = content
    }

    /**
     * A true value hides the group; handleState passes isProductWithZeroPrice.
     */
    private fun setPricePerUnitVisible(isHidden: Boolean) {
        with(binding.pricePerUnitGroup) {
            visibility = if (isHidden) GONE else VISIBLE
        }
    }

    /**
     * A true value hides the group; handleState passes isProductWithZeroPrice.
     */
    private fun setTotalPriceGroupVisible(isHidden: Boolean) {
        with(binding.totalPriceGroup) {
            visibility = if (isHidden) GONE else VISIBLE
        }
    }

    /**
     * calcBasePrice turns the raw price into the price for the toggle's measure, the average
     * weight and the per-100 flag. splitPrice then divides it between the two text views, as in
     * setTotalPrice.
     */
    private fun setPriceLabels(regularPrice: Double, avgWeight: Double?, isPer100: Boolean) {
        val newRegularPrice = priceUtil.calcBasePrice(
            binding.measureToggle.measure,
            regularPrice,
            avgWeight,
            isPer100
        )

        val price = priceUtil.splitPrice(newRegularPrice)
        binding.pricePerUnitText.text = price.integerPart
        binding.pricePerUnitDecimalText.text = price.decimalPart
    }

    /**
     * A null avgWeight keeps the previous text, and visibility follows isVisible alone, so the
     * label can show old or empty text.
     */
    private fun setApproxWeight(avgWeight: Double?, isVisible: Boolean) {
        if (avgWeight != null) {
            binding.approxWeightText.text =
                getString(R.string.approx_weight_format, stringHelper.quantityFormatter.format(avgWeight))
        }
        with(binding.approxWeightText) {
            visibility = if (isVisible) VISIBLE else GONE
        }
    }

    private fun setPhotoIndicatorVisible(isVisible: Boolean) {
        binding.photoIndicator.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun setHint(hint: HintUiModel?, withoutHint: Boolean) {
        with(binding) {
            hintText.text = hint?.name
            // withoutHint receives isProductWithZeroPrice, so the hint is hidden for unavailable
            // products even when one is present.
            hintText.visibility = if (hint != null && !withoutHint) VISIBLE else GONE
        }
    }

    /**
     * Worked case with a default of 4 lines: 6 collapsed lines are clamped to 4 and the button
     * shows. 6 expanded lines stay in full and the button shows. 3 collapsed lines stay in full
     * and the button is hidden.
     */
    private fun setDescription(description: String, isDescriptionVisible: Boolean, isExpanded: Boolean) {
        binding.descriptionLayout.visibility = if (isDescriptionVisible) VISIBLE else GONE

        // Trim description
        with(binding.descriptionText) {
            // Lift any earlier clamp before setting the text, so lineCount below measures the full
            // description.
            maxLines = Int.MAX_VALUE
            text = description
        }
        val defaultMaxLines = resources.getInteger(R.integer.specific_product_description_max_lines)
        val descriptionText = binding.descriptionText
        val expandButton = binding.expandDescriptionButton
        // lineCount is read once the TextView has laid out the new text, so it reflects the full
        // description rather than 0 from a missing layout.
        descriptionText.doOnLayout {
            val isLarge = descriptionText.lineCount > defaultMaxLines
            // The clamp is set only when collapsed; expanded text keeps the Int.MAX_VALUE set
            // above.
            if (isLarge && !isExpanded) descriptionText.maxLines = defaultMaxLines
            expandButton.visibility = if (isLarge || isExpanded) VISIBLE else GONE
        }

        // The label names the action the next tap asks for.
        val text = if (isExpanded) R.string.collapse_product_params else R.string.expand_product_params
        binding.expandDescriptionButton.setText(text)
    }

    private fun setQuantityWarningVisible(isVisible: Boolean) {
        binding.quantityWarningText.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun setFavoriteIcon(isInFavorite: Boolean) {
        binding.actionBarBinding.favorite.setImageResource(
            if (isInFavorite) R.drawable.ic_heart else R.drawable.ic_heart_off
        )
    }

    private fun setFavoriteClickable(isClickable: Boolean) {
        binding.actionBarBinding.favorite.isClickable = isClickable
    }

    /**
     * Only favorite and share are hidden in the action bar; back and the title stay as they are.
     */
    private fun setActionBarVisible(isVisible: Boolean) {
        with(binding) {
            actionBarBinding.favorite.visibility = if (isVisible) VISIBLE else GONE
            actionBarBinding.share.visibility = if (isVisible) VISIBLE else GONE
            controlContainer.visibility = if (isVisible) VISIBLE else GONE
            productScroll.visibility = if (isVisible) VISIBLE else GONE
        }
    }

    /**
     * ratingLayout is always made visible; only the list container follows isVisible.
     */
    private fun setRatingVisible(isVisible: Boolean) {
        binding.ratingLayout.visibility = VISIBLE
        binding.ratingListContainer.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Feeds each emitted Model to handleState through the companion's handleStateOf, which can
     * reach the private method.
     */
    private class StateCollector(
        private val fragment: SpecificProductFragment
    ) : FlowCollector<Model>, FunctionAdapter {
        override suspend fun emit(value: Model) {
            return collectState(value)
        }

        // Two collectors are equal when they adapt the same function reference.
        override fun equals(other: Any?): Boolean {
            // equals and hashCode both go through getFunctionDelegate, which builds a new
            // AdaptedFunctionReference on each call. Equality therefore rests on that reference's
            // own equals, not on identity.
            return other is FlowCollector<*> && other is FunctionAdapter && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun getFunctionDelegate(): Function<*> {
            return AdaptedFunctionReference(2, fragment, SpecificProductFragment::class.java, "handleState", "handleState(Lapp/specificproduct/Model;)V", 4)
        }

        fun collectState(state: Model) {
            handleStateOf(fragment, state)
        }
    }

    // Stands for the reference viewModel::showTooltip.
    private class TooltipReference(
        private val receiver: Any?
    ) : Function1<String, Unit> {
        override fun invoke(p0: String) = showTooltip2(p0)

        /**
         * The receiver is cast on every call, so it must be the SpecificProductViewModel instance
         * or a ClassCastException is thrown.
         */
        fun showTooltip2(p0: String) {
            (receiver as SpecificProductViewModel).showTooltip(p0)
        }
    }

    // Stands for the reference this::handleUiLabel.
    private class UiLabelReference(private val receiver: Any?) :
        Function1<ScreenEffect, Unit> {

        override fun invoke(p0: ScreenEffect) {
            handleUiLabel26(p0)
        }

        fun handleUiLabel26(label: ScreenEffect) {
            dispatchEventOf(receiver as SpecificProductFragment, label)
        }
    }

    private class TextChangeLambda(private val fragment: SpecificProductFragment) : Lambda<Unit>(1), Function1<String, Unit> {
        /**
         * Reads fragment.viewModel at tap time, so the view model is created on demand if nothing
         * has touched it yet.
         */
        override fun invoke(p1: String) {
            fragment.viewModel.handleEvent(ProductScreenEvent.OnProductPhotoClick(p1))
        }
    }

    // Uses the producer's extras first, then the owner's default extras, else empty ones.
    class ViewModelInitializer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : Lambda<CreationExtras>(0), () -> CreationExtras {
        override fun invoke(): CreationExtras {
            val extras = extrasProducer?.invoke()
            if (extras != null) {
                return extras
            }
            // owner is a Lazy, so it is resolved only when the producer gives no extras.
            val storeOwner: ViewModelStoreOwner = owner.value
            return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

    // Ignores clicks that come sooner than debounceDelayMs after the last accepted one.
    class DebouncedClickListener(
        private val lastClickTime: Ref.LongRef,
        private val debounceDelayMs: Long,
        private val fragment: SpecificProductFragment
    ) : View.OnClickListener {
        /**
         * Worked case with a 500 ms delay: after an accepted click at 10000 ms, a click at 10300
         * ms is dropped (300 < 500) and one at 10600 ms is accepted. The reference starts at 0, so
         * the first click passes once uptime exceeds the delay.
         */
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime.element < debounceDelayMs) return
            // The stored time is a second clock reading taken after the check.
            lastClickTime.element = SystemClock.elapsedRealtime()
            fragment.viewModel.submitOrderEdit()
        }
    }

    /**
     * Runs the delayed add once the TalriLio dialog is destroyed. With value false nothing
     * happens; with value true the quantity must be non-null.
     */
    private class ApplyDoubleLambda(
        private val value: Boolean,
        private val fragment: SpecificProductFragment,
        private val quantity: Double?
    ) : Lambda<Unit>(0), () -> Unit {
        override fun invoke() {
            applyDouble()
        }

        fun applyDouble() {
            if (value) {
                fragment.viewModel.handleEvent(
                    ProductScreenEvent.OnBuyProduct(requireNotNull(quantity))
                )
            }
        }

    }

    // Stands for the reference this::setMeasure.
    private class SetMeasureReference(private val receiver: Any?) :
        Function1<MeasureType, Unit> {

        override fun invoke(p0: MeasureType) {
            setMeasure2(p0)
        }

        fun setMeasure2(measureType: MeasureType) {
            // Goes through setMeasureOf, so the toggle update still detaches measureListener.
            setMeasureOf(receiver as SpecificProductFragment, measureType)
        }
    }

    companion object {
        /**
         * Must match the key that payload reads.
         */
        private const val KEY_PAYLOAD = "payload"

        // Clicks on the same button closer together than this are dropped.
        private const val CLICK_INTERVAL_MS = 500L

        /**
         * The payload is written into the arguments here; a fragment created without them fails on
         * the first payload read.
         */
        fun newInstance(payload: ProductPayload): SpecificProductFragment {
            return SpecificProductFragment().apply {
                arguments = bundleOf(KEY_PAYLOAD to payload)
            }
        }

        /**
         * These helpers let the nested adapter classes call private fragment methods.
         */
        private fun handleStateOf(fragment: SpecificProductFragment, state: Model) = fragment.handleState(state)

        private fun dispatchEventOf(fragment: SpecificProductFragment, label: ScreenEffect) = fragment.handleUiLabel(label)

        private fun setMeasureOf(fragment: SpecificProductFragment, measureType: MeasureType) = fragment.setMeasure(measureType)
    }
}
