/*
 * Shows the detail screen for one product. It reads a ProductPayload from the fragment arguments
 * and builds the view model from it through an assisted factory. Each click, counter change and
 * dialog result is sent to the view model as a SpecificProductIntent. The screen is drawn back
 * from several sources: viewState is collected and redrawn whole by renderState, one-off
 * SpecificProductEffect values go to handleEvent, and three observed streams carry counter bounds,
 * the price and the selected measure. Dialogs opened by effects report their outcome as further
 * intents, so the loop always passes through the view model.
 */
package ru.caldefen.presentation.screen.specificproduct

import adapter.ProductPhotoAdapter
import adapter.StickerAdapter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import backpress.BackPressHandler
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import dialog.ErrorDialog
import dialog.InfoDialog
import dialog.LoadingDialog
import app.dialogs.MessageDialog
import extensions.loadResourceWithFade
import extensions.setStartDrawable
import helper.CartDialogHelper
import helper.PriceUtil
import helper.StringHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.ProductFlow
import popup.ConfirmPopup
import product.ProductParam
import product.ProductVideo
import review.ProductReview
import reviewlist.ReviewAdapter
import ru.caldefen.R
import ru.caldefen.databinding.FragmentSpecificProductBinding
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs
import ru.caldefen.domain.feature.galleFen.store.GalleFenDialogArgs
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.domain.model.payload.ProductPayload
import ru.caldefen.presentation.dialog.galberen.zalvinor.ZalviNorDialogFragment
import ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment
import ru.caldefen.presentation.dialog.braroTix.addProduct.GalleFenDialogFragment
import ru.caldefen.presentation.screen.base.BaseFragment
import ru.caldefen.presentation.screen.obririx.ObriRixDialogFragment
import ru.caldefen.presentation.util.adapter.bindAdapter
import ru.caldefen.presentation.util.adapter.bindTabLayout
import ru.caldefen.presentation.util.adapter.bindViewPager
import ru.caldefen.presentation.util.setOnDebouncedClickListener
import ru.caldefen.presentation.view.ButtonState
import sticker.ProductHint
import sticker.Sticker
import store.SpecificProductAssistedFactory
import store.SpecificProductEffect
import store.SpecificProductIntent
import store.SpecificProductState
import store.SpecificProductState.MeasureUiType
import app.specificproduct.SpecificProductViewModel
import units.Measure
import viewbinding.fragmentViewBinding

@AndroidEntryPoint
class SpecificProductFragment :
    BaseFragment<SpecificProductViewModel>(R.layout.fragment_specific_product), BackPressHandler {

    /**
     * The custom factory exists so the payload from the arguments can reach the assisted
     * constructor. It ignores modelClass and casts without a check, so it only yields
     * SpecificProductViewModel. viewModels caches the instance in the fragment's ViewModelStore,
     * so the factory, and with it the payload read, runs only when no view model is stored yet.
     */
    override val viewModel: SpecificProductViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(payload) as T
        }
    }

    @Inject
    lateinit var assistedFactory: SpecificProductAssistedFactory

    @Inject
    lateinit var priceUtil: PriceUtil

    @Inject
    lateinit var stringHelper: StringHelper

    private val binding by fragmentViewBinding(FragmentSpecificProductBinding::bind)

    /**
     * Created on first use from the root view's context, so the first ShowLoading or HideLoading
     * must arrive while the view exists.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(binding.root.context) }

    /**
     * Sticker taps call the view model method directly instead of going through an intent.
     */
    private val stickersAdapter: StickerAdapter by lazy { StickerAdapter(viewModel::onStickerClicked) }

    /**
     * Each photo tap carries the adapter position of the tapped page.
     */
    private val photoPagerAdapter: ProductPhotoAdapter by lazy {
        ProductPhotoAdapter { position ->
            viewModel.onEvent(SpecificProductIntent.PhotoClicked(position))
        }
    }

    private val reviewsAdapter: ReviewAdapter by lazy { ReviewAdapter() }

    /**
     * requireArguments throws if no arguments are set, and !! throws if the key is absent. The
     * fragment must therefore be built with newInstance, which is the only code here that writes
     * KEY_PAYLOAD.
     */
    private val payload: ProductPayload by lazy {
        requireArguments().getParcelable<ProductPayload>(KEY_PAYLOAD)!!
    }

    /**
     * Every measure other than AMOUNT is reported as WeightMeasureSelected. This is kept as a
     * field so setMeasure can detach and reattach the same instance.
     */
    private val measureListener: (Measure) -> Unit = { measure ->
        if (measure == Measure.AMOUNT) {
            viewModel.onEvent(SpecificProductIntent.AmountMeasureSelected)
        } else {
            viewModel.onEvent(SpecificProductIntent.WeightMeasureSelected)
        }
    }

    /**
     * On every call it returns true after sending BackClicked, so what happens on back is left to
     * the view model's handling of that intent.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onEvent(SpecificProductIntent.BackClicked)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.requestFocus()

        with(binding.actionBar) {
            // The action bar title comes straight from the payload and shows before any state
            // arrives. A null title becomes an empty string.
            title.text = payload.title ?: ""
            back.setOnClickListener { viewModel.onEvent(SpecificProductIntent.BackClicked) }
            ivAddToPurchaseList.setOnDebouncedClickListener {
                viewModel.onEvent(SpecificProductIntent.AddToPurchaseListClicked)
            }
            ivShare.setOnDebouncedClickListener {
                viewModel.onEvent(SpecificProductIntent.ShareClicked)
            }
            ivFavorite.setOnDebouncedClickListener {
                viewModel.onEvent(SpecificProductIntent.FavoriteClicked)
            }
        }

        // The button switches to PROGRESS before the intent is sent. It goes back to READY only
        // when a BuyButtonReady effect reaches setAddButtonReady. The amount is read from the
        // counter at the moment of the click.
        binding.btnBuy.setOnClickListener {
            binding.btnBuy.setButtonState(ButtonState.PROGRESS)
            viewModel.onEvent(SpecificProductIntent.BuyClicked(binding.counter.currentAmount))
        }

        binding.viewPagerProductPhoto.bindViewPager(photoPagerAdapter, binding)

        // The empty configure lambda leaves each tab without text, so the tab layout only marks
        // pages.
        TabLayoutMediator(binding.tabLayoutPhotoIndicator, binding.viewPagerProductPhoto) { _, _ -> }
            .bindTabLayout(binding)

        binding.rvStickers.bindAdapter(stickersAdapter, binding)

        // Reviews scroll horizontally, one row of cards.
        binding.rvReviews.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvReviews.bindAdapter(reviewsAdapter, binding)

        binding.tvReviewsMore.setOnClickListener { viewModel.onEvent(SpecificProductIntent.ReviewsMoreClicked) }
        binding.mbtAddReview.setOnClickListener { viewModel.onEvent(SpecificProductIntent.AddReviewClicked) }
        binding.llRating.setOnClickListener { viewModel.onEvent(SpecificProductIntent.RatingClicked) }

        // Counter changes go up as CountChanged. The bounds come back down separately through
        // bindCounterState.
        binding.counter.setOnCountChangeListener { currentAmount ->
            viewModel.onEvent(SpecificProductIntent.CountChanged(currentAmount))
        }
        binding.mttMeasure.setListener(measureListener)

        with(binding.returnToOrderContainer) {
            // The return-to-order block is decided once here from the payload's flow, not on each
            // render. It shows only in the ORDER_EDIT flow.
            visibility = if (payload.flow == ProductFlow.ORDER_EDIT) {
                VISIBLE
            } else {
                GONE
            }
        }

        binding.mbtReturnToOrder.setOnDebouncedClickListener {
            viewModel.onEvent(SpecificProductIntent.ReturnToOrderClicked)
        }

        binding.rvSimilar.setOnProductClicked { recommendationProduct ->
            viewModel.onEvent(SpecificProductIntent.SimilarProductClicked(recommendationProduct))
        }
        binding.rvSimilar.setOnFavoriteClicked { recommendationProduct ->
            viewModel.onEvent(SpecificProductIntent.SimilarFavoriteClicked(recommendationProduct))
        }

        binding.rvRelated.setOnProductClicked { recommendationProduct ->
            viewModel.onEvent(SpecificProductIntent.RelatedProductClicked(recommendationProduct))
        }
        binding.rvRelated.setOnFavoriteClicked { recommendationProduct ->
            viewModel.onEvent(SpecificProductIntent.RelatedFavoriteClicked(recommendationProduct))
        }

        binding.cvTalriLio.setOnDebouncedClickListener {
            viewModel.onEvent(SpecificProductIntent.TalriLioClicked)
        }

        // The flag is combined with `or` so the text view's existing paint flags are kept while
        // strike-through is added.
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Starts hidden. Only showCartLimitWarning sets it VISIBLE.
        binding.tvLimitWarning.visibility = GONE

        with(binding.galbeRen) {
            setTitleRes(R.string.try_a_combo)
            setActionClickedCardProduct { product, analyticsData ->
                viewModel.onEvent(SpecificProductIntent.ComboCardProductClicked(product, analyticsData))
            }
            setActionClickedShowAllCombo { galbeRen ->
                viewModel.onEvent(SpecificProductIntent.ShowAllCombosClicked(galbeRen))
            }
            // The card's button sends both products of the combo's total, using the same intent as
            // the combo chosen in the ZalviNor dialog.
            setActionClickedBtnAddComboToCart { combo ->
                viewModel.onEvent(
                    SpecificProductIntent.AddComboToCart(combo.total.productFirst, combo.total.productSecond)
                )
            }
        }

        binding.btnExpandDescription.setOnClickListener {
            viewModel.onEvent(SpecificProductIntent.ExpandDescriptionClicked)
        }

        // Collection runs only while the view lifecycle is at least STARTED. It is cancelled on
        // stop and started again on the next start, and each restart feeds renderState again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect(::renderState)
            }
        }

        // Effects, counter bounds, price and measure come through the base class's observe helper,
        // separate from viewState.
        observe(viewModel.events, ::handleEvent)
        observe(viewModel.state, ::bindCounterState)
        observe(viewModel.stateLiveData, ::setPrice)
        observe(viewModel.measureTypeLiveData, ::setMeasure)
    }

    /**
     * The listener is removed while the measure is set from code, so the change is not echoed back
     * as an Amount- or WeightMeasureSelected intent. It is then restored.
     */
    private fun setMeasure(measure: Measure) {
        binding.mttMeasure.setListener(null)
        binding.mttMeasure.measure = measure
        binding.mttMeasure.setListener(measureListener)
    }

    /**
     * Maps each one-off effect to a single UI action. Several of these open dialogs whose buttons
     * send intents back to the view model.
     */
    private fun handleEvent(event: SpecificProductEffect) {
        when (event) {
            is SpecificProductEffect.ShowMessageDialog -> showMessage(event.message)
            is SpecificProductEffect.ShowToast -> showToast(event.message)
            is SpecificProductEffect.ShowError -> showErrorDialog(event.message)
            is SpecificProductEffect.BuyButtonReady -> setAddButtonReady()
            is SpecificProductEffect.ProductAddingToCart -> showAddingToCartMessage()
            is SpecificProductEffect.ProductAddingToEditOrder -> showEditOrderMessage()
            is SpecificProductEffect.NoProductId -> showNoProductIdError()
            is SpecificProductEffect.ProductNotAvailable -> showProductNotAvailable()
            is SpecificProductEffect.ProductNotFound -> showProductNotFoundDialog()
            is SpecificProductEffect.OpenObriRix -> showObriRixDialog(event.args)
            is SpecificProductEffect.RecommendationsLoadingStarted -> setRecommendationsLoading(true)
            is SpecificProductEffect.RecommendationsLoadingFinished -> setRecommendationsLoading(false)
            is SpecificProductEffect.ShowTalriLio ->
                showTalriLio(event.isAddProduct, event.delayedQuantity)
            is SpecificProductEffect.ShowClearCartForProduct -> showQuantityConfirm(event.quantity, event.message)
            is SpecificProductEffect.HandleError -> handleError(event.error)
            is SpecificProductEffect.OpenZalviNor -> showBuildComboDialog(event.args)
            is SpecificProductEffect.ShowConfirmPopup -> showConfirmPopup()
            is SpecificProductEffect.ShowClearCartForCombo -> showAddComboConfirm(event.first, event.second)
            // These effects are singletons, so they are matched by equality rather than with `is`.
            SpecificProductEffect.ScrollToTop -> binding.productScrollContainer.smoothScrollTo(0, 0)
            SpecificProductEffect.ShowLoading -> loadingDialog.show()
            SpecificProductEffect.HideLoading -> loadingDialog.dismiss()
            is SpecificProductEffect.OpenGalleFen -> showDialogSelectPurchaseList(event.args)
        }
    }

    private fun showMessage(message: String) {
        MessageDialog(requireContext(), message).show()
    }

    private fun setAddButtonReady() {
        binding.btnBuy.setButtonState(ButtonState.READY)
    }

    private fun showAddingToCartMessage() = showMessageRes(R.string.msg_product_adding_to_cart)
    private fun showEditOrderMessage() = showMessageRes(R.string.msg_product_adding_to_edit_order)

    /**
     * A pair picked in the dialog is sent as AddComboToCart, the same intent the combo card's
     * button sends.
     */
    private fun showBuildComboDialog(args: ZalviNorDialogArgs) {
        ZalviNorDialogFragment
            .newInstance(args)
            .setOnComboSelected { productFirst, productSecond ->
                viewModel.onEvent(SpecificProductIntent.AddComboToCart(productFirst, productSecond))
            }
            .showDialog(childFragmentManager)
    }

    private fun showConfirmPopup() {
        // PopupConfirmed is sent only from the popup's confirm callback.
        ConfirmPopup(requireContext(), { viewModel.onEvent(SpecificProductIntent.PopupConfirmed) }).show()
    }

    /**
     * The "added to the list" message is tied to the dialog's dismiss action.
     */
    private fun showDialogSelectPurchaseList(args: GalleFenDialogArgs) {
        GalleFenDialogFragment
            .newInstance(args)
            .setOnDismissAction { showMessageRes(R.string.purchases_list_product_added_to_the_list) }
            .showDialog(childFragmentManager)
    }

    private fun showNoProductIdError() {
        // Shown through the shared error dialog, so closing it sends ErrorDialogClosed.
        showErrorDialog(getString(R.string.no_product_id))
    }

    private fun showProductNotAvailable() {
        showMessageRes(R.string.product_not_available)
    }

    private fun showProductNotFoundDialog() {
        // Pressing OK sends ErrorDialogClosed, the same intent the generic error dialog sends.
        InfoDialog.Builder(requireContext())
            .setTitle(R.string.error)
            .setMessage(R.string.product_not_found)
            .setPositiveButton(R.string.ok) { viewModel.onEvent(SpecificProductIntent.ErrorDialogClosed) }
            .create()
            .show()
    }

    private fun showObriRixDialog(args: ObriRixDialogArgs) {
        // The callback given to newInstance is what reports PurchaseRated.
        ObriRixDialogFragment
            .newInstance(args) { viewModel.onEvent(SpecificProductIntent.PurchaseRated) }
            .showDialog(childFragmentManager)
    }

    private fun showErrorDialog(message: String) {
        requireContext().run {
            // The positive button reuses the scan_and_go_popup_positive_button_text resource for
            // its label.
            ErrorDialog.Builder(this)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(R.string.scan_and_go_popup_positive_button_text) {
                    viewModel.onEvent(SpecificProductIntent.ErrorDialogClosed)
                }
                .create()
                .show()
        }
    }

    /**
     * A null quantity returns early and leaves the warning's text and visibility as they were.
     * WEIGHT and WEIGHT_PER_100 share the weight unit and the weight formatter. getValue throws
     * for any key other than the three mapped. Example: AMOUNT with 3.0 formats 3.0 with the
     * amount formatter and uses the unit from Measure.AMOUNT.valueRes.
     */
    private fun showCartLimitWarning(measure: MeasureUiType, remainingQuantity: Double?) {
        remainingQuantity ?: return
        val defaultMeasure = Measure.WEIGHT.valueRes
        val measureResourceMap = mapOf(
            MeasureUiType.WEIGHT to defaultMeasure,
            MeasureUiType.WEIGHT_PER_100 to defaultMeasure,
            MeasureUiType.AMOUNT to Measure.AMOUNT.valueRes,
        )
        val formatterMap = mapOf(
            MeasureUiType.WEIGHT to stringHelper.weightFormatter(),
            MeasureUiType.WEIGHT_PER_100 to stringHelper.weightFormatter(),
            MeasureUiType.AMOUNT to stringHelper.amountFormatter(),
        )
        binding.tvLimitWarning.text = getString(
            R.string.cart_limit_warning,
            formatterMap.getValue(measure).format(remainingQuantity),
            getString(measureResourceMap.getValue(measure)),
        )
        binding.tvLimitWarning.visibility = VISIBLE
    }

    private fun showQuantityConfirm(quantity: Double, message: String) {
        // Choosing to clear the cart re-sends the quantity and message carried by the effect in
        // ClearCartAndAddProduct. The merge choice sends CartDialogDismissed.
        CartDialogHelper.showClearCartDialog(
            requireContext(),
            onClearCart = { viewModel.onEvent(SpecificProductIntent.ClearCartAndAddProduct(quantity, message)) },
            onMerge = { viewModel.onEvent(SpecificProductIntent.CartDialogDismissed) }
        )
    }

    private fun showAddComboConfirm(first: GalbeRenProduct, second: GalbeRenProduct) {
        // This is the same clear-cart dialog as for a single product, but clearing sends the two
        // combo products in ClearCartAndAddCombo.
        CartDialogHelper.showClearCartDialog(
            requireContext(),
            onClearCart = { viewModel.onEvent(SpecificProductIntent.ClearCartAndAddCombo(first, second)) },
            onMerge = { viewModel.onEvent(SpecificProductIntent.CartDialogDismissed) }
        )
    }

    private fun showTalriLio(delayedAction: Boolean, quantityForDelayedAdding: Double?) {
        // The dismiss callback passes delayedAction and the quantity back unchanged in
        // TalriLioAccepted, so the view model receives again what the ShowTalriLio effect carried.
        TalriLioDialogFragment.newInstance()
            .setDismissCallback {
                viewModel.onEvent(
                    SpecificProductIntent.TalriLioAccepted(delayedAction, quantityForDelayedAdding)
                )
            }
            .showDialog(childFragmentManager)
    }

    private fun setTitle(title: String) {
        binding.nameText.text = title
    }

    /**
     * Fed by stateLiveData. splitPrice splits the total into the rubles and kopecks parts shown in
     * two views. The local shadows the Double parameter.
     */
    private fun setPrice(price: Double) {
        val price = priceUtil.splitPrice(price)
        binding.totalPriceText.text = price.rubles
        binding.totalPriceDecimalText.text = price.kopecks
    }

    /**
     * The price is converted for the measure currently set on mttMeasure, so the result depends on
     * what setMeasure last applied. The converted value is then formatted into
     * approximate_price_format.
     */
    private fun setOldPrice(regularPrice: Double, avgWeight: Double?, isPer100: Boolean) {
        val newRegularPrice = priceUtil.calculatePrice(
            binding.mttMeasure.measure,
            regularPrice,
            avgWeight,
            isPer100
        )
        binding.tvOldPrice.text =
            getString(R.string.approximate_price_format, stringHelper.priceFormatter().format(newRegularPrice))
    }

    private fun setDiscountBadge(discount: Int) {
        binding.tvDiscountAmount.text = getString(R.string.discount_badge, discount)
    }

    private fun setOldPriceVisible(isVisible: Boolean) {
        binding.tvOldPrice.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun setDiscountAmountVisible(isVisible: Boolean) {
        binding.tvDiscountAmount.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Despite the name, this only toggles the counter's increase control. renderState passes
     * isIncreaseEnabled && isCounterActive.
     */
    private fun setHundredGramsEnabled(isEnabled: Boolean) {
        with(binding.counter) {
            setIncreaseEnabled(isEnabled)
        }
    }

    /**
     * Only toggles the counter's decrease control. renderState passes isDecreaseEnabled &&
     * isCounterActive.
     */
    private fun setCounterEnabled(isEnabled: Boolean) {
        with(binding.counter) {
            setDecreaseEnabled(isEnabled)
        }
    }

    /**
     * A true argument hides the counter. renderState passes isTemporaryNotAvailable, so an
     * unavailable product has no counter.
     */
    private fun setCounterVisible(isHidden: Boolean) {
        with(binding.counter) {
            visibility = if (isHidden) GONE else VISIBLE
        }
    }

    private fun disableCounter(isDisabled: Boolean) {
        with(binding.counter) {
            // The counter's enabled state follows the flag, so passing false enables it again.
            setEnabled(!isDisabled)
        }
    }

    /**
     * Shown only when the state asks for WEIGHT_PER_100 and the toggle's currentMeasure is WEIGHT.
     * For example, WEIGHT_PER_100 with the toggle on AMOUNT gives GONE.
     */
    private fun updateHundredGramsVisibility(measure: MeasureUiType) {
        val hundredGramsVisible = measure == MeasureUiType.WEIGHT_PER_100 &&
                binding.mttMeasure.currentMeasure == Measure.WEIGHT
        binding.tvHundredGrams.visibility = if (hundredGramsVisible) VISIBLE else GONE
    }

    private fun bindCounterState(state: SpecificProductViewModel.CounterState) {
        // min, current, max, step and the per-100 g flag are applied in one call, so the counter
        // sees the whole set at once.
        binding.counter.setValues(
            min = state.min,
            current = state.current,
            max = state.max,
            step = state.step,
            weightPer100gEnable = state.weightPer100gEnable,
        )
    }

    private fun setPhotos(photos: List<String>) {
        photoPagerAdapter.submitList(photos)
    }

    private fun setStickers(stickers: List<Sticker>) {
        stickersAdapter.submitList(stickers)
    }

    private fun setRecommendationsLoading(isLoading: Boolean) {
        binding.pbRecommendations.visibility = if (isLoading) VISIBLE else GONE
    }

    private fun setVideo(video: ProductVideo) {
        with(binding) {
            // An empty url hides the card. The click listener is attached only when the url is
            // non-empty. The thumbnail is loaded in either case, with product_placeholder as the
            // fallback.
            mcvVideo.visibility = if (video.url.isEmpty()) GONE else VISIBLE
            if (video.url.isNotEmpty()) {
                mcvVideo.setOnClickListener {
                    viewModel.onEvent(SpecificProductIntent.VideoClicked(video.url))
                }
            }

            ivThumbnail.loadResourceWithFade(video.thumbnailUrl, R.drawable.product_placeholder)
        }
    }

    private fun setReviews(
        rating: Double?,
        reviewsCount: Int,
        reviews: List<ProductReview>?,
        isCanAddReview: Boolean,
        isReviewBlockClicked: Boolean,
        addReviewRes: Int,
        isNeedScrollToStart: Boolean,
    ) {
        // The count label and the list are driven by different inputs. The "all reviews" link and
        // the empty text follow reviewsCount, while the list follows whether reviews is null or
        // empty. Example: reviewsCount 5 with a null list shows the link with 5 and hides the
        // list.
        binding.tvReviewsMore.text = getString(R.string.reviews_count_format_all, reviewsCount)
        binding.tvReviewsMore.visibility = if (reviewsCount == 0) GONE else VISIBLE
        binding.tvReviewsEmpty.visibility = if (reviewsCount != 0) GONE else VISIBLE
        binding.mbtAddReview.visibility = if (isCanAddReview) VISIBLE else GONE
        binding.mbtAddReview.setText(addReviewRes)
        // A null rating shows as zero stars.
        binding.ratingBar.rating = (rating ?: 0.0).toFloat()
        // When this is disabled, the rating block's RatingClicked listener does not fire.
        binding.llRating.isEnabled = isReviewBlockClicked

        binding.reviewsCountText.text = if (reviewsCount == 0) {
            getString(R.string.no_reviews)
        } else {
            // Non-zero counts use the plural resource, with the count passed both to select the
            // form and as the format argument.
            requireContext().resources.getQuantityString(R.plurals.plural_reviews, reviewsCount, reviewsCount)
        }

        with(binding.rvReviews) {
            visibility = if (reviews.isNullOrEmpty()) GONE else VISIBLE
            // Submitting null or an empty list clears the adapter, which matches the list being
            // hidden.
            reviewsAdapter.submitList(reviews)

            if (isNeedScrollToStart) scrollToPosition(0)
        }
    }

    private fun setAddParams(params: List<ProductParam>) {
        binding.addParamsView.setAddParams(params)
    }

    /**
     * Redraws every part of the screen from one state snapshot on each emission. setOldPrice,
     * setPriceLabels and updateHundredGramsVisibility read the measure toggle, which is set by the
     * separate measureTypeLiveData stream, so their output depends on whichever measure was
     * applied last.
     */
    private fun renderState(state: SpecificProductState) {
        setTitle(state.title)
        setPhotos(state.photos)
        setStickers(state.stickers)
        setPhotoIndicatorVisible(state.isPhotoIndicatorVisible)
        setFavoriteIcon(state.isFavorite)
        setFavoriteClickable(state.isFavoriteClickable)
        setDiscountBadge(state.discount)
        setOldPrice(state.oldPrice, state.avgWeight, state.isDispPer100)
        // isTemporaryNotAvailable is passed to several setters. Together they hide the total and
        // unit prices, the measure controls, the hint and the counter, and they replace the buy
        // button with text.
        setTotalPriceGroupVisible(state.isTemporaryNotAvailable)
        setPricePerUnitVisible(state.isTemporaryNotAvailable)
        setPriceLabels(state.price, state.avgWeight, state.isDispPer100)
        setDiscountAmountVisible(state.isDiscountVisible)
        setOldPriceVisible(state.isOldPriceVisible)
        setMeasureVisibility(state.isMeasureSelectable, state.isTemporaryNotAvailable)
        updateHundredGramsVisibility(state.measureUiType)
        setMeasureLabel(state.measureUiType)
        setApproxWeight(state.avgWeight, state.isApproxWeightVisible)
        showCartLimitWarning(state.measureUiType, null)
        setQuantityWarningVisible(state.isQuantityWarningVisible)
        setHint(state.hint, state.isTemporaryNotAvailable)
        setAgreementsVisible(state.isTalriLioVisible)
        setActionBarVisible(state.isContentVisible)
        setDescription(state.description, state.isDescriptionVisible, state.isDescriptionExpanded)
        setAddParams(state.addParams)
        setReviews(
            state.rating,
            state.reviewsCount,
            state.reviews,
            state.isCanAddReview,
            state.isReviewBlockClicked,
            state.addReviewButtonRes,
            state.isNeedScrollToStart,
        )
        setRatingVisible(state.isRatingListVisible)
        setHundredGramsEnabled(state.isIncreaseEnabled && state.isCounterActive)
        setCounterEnabled(state.isDecreaseEnabled && state.isCounterActive)
        setBuyState(state.isBuyInShop, state.isTemporaryNotAvailable)
        disableCounter(state.isCounterDisabled)
        setCounterVisible(state.isTemporaryNotAvailable)

        // New data is set only when non-null, but visibility follows whether the product list is
        // non-empty. A null value hides the list and keeps its earlier data.
        state.similar?.let { binding.rvSimilar.setData(it) }
        binding.rvSimilar.visibility = if (!state.similar?.products.isNullOrEmpty()) VISIBLE else GONE

        state.related?.let { binding.rvRelated.setData(it) }
        binding.rvRelated.visibility = if (!state.related?.products.isNullOrEmpty()) VISIBLE else GONE

        setVideo(state.video)

        // A null combo list hides the whole combo block instead of showing it empty.
        with(binding.galbeRen) {
            val comboSets = state.comboSets
            if (comboSets != null) {
                setGalbeRenList(comboSets)
            } else {
                hide()
            }
        }

        // The purchase-list icon needs both purchase-list availability and visible content.
        binding.actionBar.ivAddToPurchaseList.visibility =
            if (state.isPurchaseListAvailable && state.isContentVisible) VISIBLE else GONE
    }

    private fun setAgreementsVisible(isVisible: Boolean) {
        with(binding.cvTalriLio) {
            visibility = if (isVisible) VISIBLE else GONE
        }
    }

    /**
     * When buying is blocked, the text says why, and isBuyInShop is checked first. Example: with
     * both flags true, the buy-in-shop text is shown. Exactly one of the button and the text is
     * visible.
     */
    private fun setBuyState(isBuyInShop: Boolean, isTemporaryNotAvailable: Boolean) {
        val canBuy = !isBuyInShop && !isTemporaryNotAvailable
        with(binding) {
            if (!canBuy) {
                tvBuyInShop.text = when {
                    isBuyInShop -> getString(R.string.product_buy_in_shop)
                    isTemporaryNotAvailable -> getString(R.string.title_temporary_not_available)
                    else -> ""
                }
            }
            btnBuy.visibility = if (canBuy) VISIBLE else GONE
            tvBuyInShop.visibility = if (canBuy) GONE else VISIBLE
        }
    }

    /**
     * INVISIBLE keeps the space, so the layout does not shift. At most one of the toggle and the
     * fixed label shows, and neither shows when the product is unavailable.
     */
    private fun setMeasureVisibility(isMeasureSelectable: Boolean, isTemporaryNotAvailable: Boolean) {
        with(binding) {
            mttMeasure.visibility =
                if (isMeasureSelectable && !isTemporaryNotAvailable) VISIBLE else INVISIBLE
            tvCurrentMeasure.visibility =
                if (!isMeasureSelectable && !isTemporaryNotAvailable) VISIBLE else INVISIBLE
        }
    }

    private fun setMeasureLabel(measure: MeasureUiType) {
        // Picks the fixed label shown when the measure cannot be chosen. Each MeasureUiType maps
        // to its own string.
        when (measure) {
            MeasureUiType.AMOUNT -> setCurrentMeasureText(getString(R.string.measure_amount_value))
            MeasureUiType.WEIGHT -> setCurrentMeasureText(getString(R.string.measure_weight_value))
            MeasureUiType.WEIGHT_PER_100 -> setCurrentMeasureText(getString(R.string.measure_per_100_value))
        }
    }

    private fun setCurrentMeasureText(content: String) {
        binding.tvCurrentMeasure.text = content
    }

    /**
     * A true argument hides the unit-price group.
     */
    private fun setPricePerUnitVisible(isHidden: Boolean) {
        with(binding.pricePerUnitGroup) {
            visibility = if (isHidden) GONE else VISIBLE
        }
    }

    /**
     * A true argument hides the total-price group.
     */
    private fun setTotalPriceGroupVisible(isHidden: Boolean) {
        with(binding.totalPriceGroup) {
            visibility = if (isHidden) GONE else VISIBLE
        }
    }

    /**
     * The unit price is converted for the toggle's current measure, avgWeight and the per-100
     * flag, then split into rubles and kopecks like the total in setPrice.
     */
    private fun setPriceLabels(regularPrice: Double, avgWeight: Double?, isPer100: Boolean) {
        val newRegularPrice = priceUtil.calculatePrice(
            binding.mttMeasure.measure,
            regularPrice,
            avgWeight,
            isPer100
        )

        val price = priceUtil.splitPrice(newRegularPrice)
        binding.pricePerUnitText.text = price.rubles
        binding.pricePerUnitDecimalText.text = price.kopecks
    }

    /**
     * The text is replaced only when avgWeight is non-null, while visibility follows isVisible
     * alone. A visible label with a null weight keeps its previous text.
     */
    private fun setApproxWeight(avgWeight: Double?, isVisible: Boolean) {
        if (avgWeight != null) {
            binding.tvApproxWeight.text =
                getString(R.string.approx_weight_format, stringHelper.approxWeightFormatter().format(avgWeight))
        }
        with(binding.tvApproxWeight) {
            visibility = if (isVisible) VISIBLE else GONE
        }
    }

    private fun setPhotoIndicatorVisible(isVisible: Boolean) {
        binding.tabLayoutPhotoIndicator.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * withoutHint receives isTemporaryNotAvailable. The text and icon are set even when hidden,
     * and a null hint clears both. The hint shows only when it is non-null and the product is
     * available.
     */
    private fun setHint(hint: ProductHint?, withoutHint: Boolean) {
        with(binding) {
            tvHint.text = hint?.text
            tvHint.setStartDrawable(hint?.icon)
            tvHint.visibility = if (hint != null && !withoutHint) VISIBLE else GONE
        }
    }

    private fun setDescription(description: String, isDescriptionVisible: Boolean, isExpanded: Boolean) {
        binding.llDescription.visibility = if (isDescriptionVisible) VISIBLE else GONE

        // Trim description
        with(binding.descriptionText) {
            // maxLines is reset to unlimited before the new text is set, so the line count
            // measured after layout is the full length and not the earlier clamp.
            maxLines = Int.MAX_VALUE
            text = description
        }
        val defaultMaxLines = resources.getInteger(R.integer.specific_product_description_max_lines)
        val descriptionText = binding.descriptionText
        val expandButton = binding.btnExpandDescription
        // lineCount is read once the TextView has laid out the new text, so it reflects the full
        // description rather than 0 from a missing layout.
        descriptionText.doOnLayout {
            val isLarge = descriptionText.lineCount > defaultMaxLines
            // The check uses the isExpanded value captured for this render. Example: with a
            // configured max of 4, a description laid out in 10 lines and isExpanded false, it is
            // clamped to 4 lines and the button shows. With 3 lines and isExpanded false, the
            // button is GONE.
            if (isLarge && !isExpanded) descriptionText.maxLines = defaultMaxLines
            expandButton.visibility = if (isLarge || isExpanded) VISIBLE else GONE
        }

        // The button label follows only the expanded flag, not the text's length.
        val text = if (isExpanded) R.string.collapse_product_params else R.string.expand_product_params
        binding.btnExpandDescription.setText(text)
    }

    private fun setQuantityWarningVisible(isVisible: Boolean) {
        binding.tvQuantityWarning.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun setFavoriteIcon(isInFavorite: Boolean) {
        binding.actionBar.ivFavorite.setImageResource(
            if (isInFavorite) R.drawable.ic_heart else R.drawable.ic_heart_off
        )
    }

    private fun setFavoriteClickable(isClickable: Boolean) {
        // When not clickable, the debounced listener set in onViewCreated does not receive taps.
        binding.actionBar.ivFavorite.isClickable = isClickable
    }

    /**
     * The back button and title are not part of this. They stay visible while favorite, share, the
     * controls and the scroll content are hidden.
     */
    private fun setActionBarVisible(isVisible: Boolean) {
        with(binding) {
            actionBar.ivFavorite.visibility = if (isVisible) VISIBLE else GONE
            actionBar.ivShare.visibility = if (isVisible) VISIBLE else GONE
            clControlContainer.visibility = if (isVisible) VISIBLE else GONE
            productScrollContainer.visibility = if (isVisible) VISIBLE else GONE
        }
    }

    private fun setRatingVisible(isVisible: Boolean) {
        // The rating row is made visible on every render. Only the rating list container follows
        // the flag.
        binding.llRating.visibility = VISIBLE
        binding.llRatingListContainer.visibility = if (isVisible) VISIBLE else GONE
    }


    companion object {
        private const val KEY_PAYLOAD = "payload"

        /**
         * Puts the payload under KEY_PAYLOAD, where the lazy payload property reads it.
         */
        fun newInstance(payload: ProductPayload): SpecificProductFragment {
            return SpecificProductFragment().apply {
                arguments = bundleOf(KEY_PAYLOAD to payload)
            }
        }
    }
}
