/*
 * Renders a product-detail screen from one Model into a view binding and turns user actions back
 * into GalbeRenIntent events. The constructor sets the views up once: it hides blocks not used
 * here, attaches lazily created adapters for photos, reviews and related stickers, and wires
 * listeners that call emitEvent. Each renderModel call copies model fields into texts and
 * visibilities and hands grouped work to private helpers that all receive the same binding.
 * Several helpers write views that renderModel or another helper already set, so the call order
 * inside renderModel decides what the screen finally shows.
 */
package galberen.effect

import android.graphics.Color
import android.graphics.Paint
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import app.binding.ProductDetailBinding
import app.ui.setBackgroundTintFromHex
import app.model.HintUiModel
import app.product.state.MeasureType
import ui.rating.RatingItemsAdapter
import app.di2.Dimen
import app.di2.DurationResources
import app.di2.ResourceIds
import app.di2.ViewIds
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.model.voiceassistant.product.CounterParamsUiModel
import ru.caldefen.presentation.util.adapter.bindTabLayout
import app.store.sticker.ImageAdapter
import app.store.sticker.StickerAdapter
import ui.binding.BaseMviView
import unit.QuantityUnit

class ProductDetailsViewHolder(
    binding: () -> ProductDetailBinding
) : BaseMviView<ProductDetailBinding, Model, GalbeRenIntent>(binding),
    MviView<Any, GalbeRenIntent> {

    /**
     * Created on the first .value access; each click on a sticker product is forwarded as
     * OnStickerProductClicked carrying that product.
     */
    private val relatedAdapter = lazy {
        StickerAdapter { product ->
            emitEvent(GalbeRenIntent.OnStickerProductClicked(product))
        }
    }

    private val reviewsAdapter = lazy {
        RatingItemsAdapter()
    }

    /**
     * Photo clicks are ignored; this adapter only displays model.productPhotos.
     */
    private val photoAdapter = lazy {
        ImageAdapter { item -> /*do nothing*/ }
    }

    init {
        // binding() is called once here, and that instance is reused for all the setup below.
        val views = binding()
        with(views) {
            actionBarBinding.root.isVisible = false
            addReviewButton.isVisible = false

            curtainLayout.isVisible = true
            videoCard.isVisible = false
            // Reviews are laid out in a horizontal, non-reversed list, so they scroll sideways.
            reviewsRecycler.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            reviewsRecycler.adapter = reviewsAdapter.value
            similarProducts.isVisible = false
            relatedProducts.isVisible = false

            // Only the bottom padding is replaced, with content_margin_8; the other three sides
            // keep their current values. The qualified context is needed because inside apply a
            // bare context would resolve to controlContainer's own.
            controlContainer.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    this@ProductDetailsViewHolder.context.resources.getDimensionPixelSize(Dimen.content_margin_8)
                )
            }
        }

        with(views) {
            root.setBackgroundColor(Color.TRANSPARENT)
            photoPager.adapter = photoAdapter.value

            // The tab configurator leaves each tab as created; the mediator only links indicator
            // tabs to pager pages, and the result is then bound with this binding.
            TabLayoutMediator(photoIndicator, photoPager) { _, _ -> }.bindTabLayout(this)

            stickersRecycler.adapter = relatedAdapter.value
        }

        // A buy tap emits OnResumed; the counter and measure changes below are sent as separate
        // intents.
        views.buyButton.setOnClickListener {
            emitEvent(GalbeRenIntent.OnResumed)
        }

        views.counter.onCountChangeListener = {
            emitEvent(GalbeRenIntent.OnCountChanged(it))
        }
        // MeasureType.AMOUNT maps to OnLoadRequested, and every other measure maps to
        // OnScreenShown.
        views.measureToggle.listener = {
            if (it == MeasureType.AMOUNT) {
                emitEvent(GalbeRenIntent.OnLoadRequested)
            } else {
                emitEvent(GalbeRenIntent.OnScreenShown)
            }
        }
        views.reviewsMoreText.setOnClickListener { emitEvent(GalbeRenIntent.OnBackPressed) }
        views.ratingLayout.setOnClickListener { emitEvent(GalbeRenIntent.OnRefreshed) }
        // Adds strike-through with a bitwise or, so any paint flags already set on the old price
        // stay in place.
        views.oldPriceText.paintFlags = views.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        views.expandDescriptionButton.setOnClickListener { emitEvent(GalbeRenIntent.OnStart) }
    }

    /**
     * The ratingGroup visibility set here does not last, because renderModel calls bindReviews
     * afterwards and it sets ratingGroup from isReviewBlockVisible.
     */
    private fun updateReviewControls(
        binding: ProductDetailBinding,
        hasInfo: Boolean,
        canAdd: Boolean
    ) = with(binding) {
        ratingGroup.isVisible = hasInfo
        addReviewButton.isVisible = canAdd
    }

    private fun updateBuyControls(
        binding: ProductDetailBinding,
        enableIncrease: Boolean,
        enableDecrease: Boolean,
        isBuyInShop: Boolean,
        isCounterDisabled: Boolean,
        isProductWithZeroPrice: Boolean
    ) = with(binding) {
        counter.setIncreaseEnabled(enableIncrease)
        counter.setDecreaseEnabled(enableDecrease)
        // The counter follows isCounterDisabled of each model, so a later model can enable it
        // again.
        counter.isEnabled = !isCounterDisabled
        // Example: isBuyInShop false and zero price true give isBuyable false, so the buy button
        // hides and the text shows title_temporary_not_available. With both flags true, the
        // buy-in-shop text wins because the when checks isBuyInShop first.
        val isBuyable = !isBuyInShop && !isProductWithZeroPrice
        // buyInShopText text is only updated when not buyable; when buyable it keeps stale text but
        // is hidden below.
        if (!isBuyable) {
            val counterText = when {
                isBuyInShop -> context.getString(ResourceIds.product_buy_in_shop)
                isProductWithZeroPrice -> context.getString(
                    ResourceIds.title_temporary_not_available
                )
                else -> ""
            }
            buyInShopText.text = counterText
        }
        buyButton.isVisible = isBuyable
        buyInShopText.isVisible = !isBuyable
    }

    private fun bindCounterParams(
        binding: ProductDetailBinding,
        params: CounterParamsUiModel
    ) = with(binding) {
        // Arguments go in the order amount, step, minAmount, maxAmount, measure, all taken
        // unchanged from the model.
        counter.setParams(params.amount, params.step, params.minAmount, params.maxAmount, params.measure)
    }

    private fun bindDescription(
        binding: ProductDetailBinding,
        description: String?,
        isVisible: Boolean,
        isExpanded: Boolean
    ) = with(binding) {
        descriptionLayout.isVisible = isVisible
        // Lifts any earlier collapse before measuring, so the overflow check reads the line count
        // without the limit left by a previous render.
        descriptionText.maxLines = Int.MAX_VALUE
        descriptionText.text = description
        val maxDescriptionLines =
            context.resources.getInteger(DurationResources.specific_product_description_max_lines)
        // Example: with a limit of 5, an 8-line text that is not expanded is capped at 5 lines and
        // shows the expand label. Once expanded, it is not capped and shows the collapse label. A
        // 3-line text that is not expanded hides the button.
        val isOverflow = descriptionText.lineCount > maxDescriptionLines
        // Collapse long descriptions unless the user expanded them
        if (isOverflow && !isExpanded) {
            descriptionText.maxLines = maxDescriptionLines
        }
        expandDescriptionButton.isVisible = isOverflow || isExpanded
        expandDescriptionButton.setText(if (isExpanded) ResourceIds.collapse_product_params else ResourceIds.expand_product_params)
    }

    private fun updateContentVisibility(
        binding: ProductDetailBinding,
        isVisible: Boolean
    ) = with(binding) {
        // When hidden, the favorite and controls are set gone through isVisible, and the product
        // scroll is set gone as well.
        actionBarBinding.favorite.isVisible = isVisible
        controlContainer.isVisible = isVisible
        productScroll.isGone = !isVisible
    }

    private fun updateTotalPriceLayout(
        binding: ProductDetailBinding,
        visible: Boolean,
        isProductWithZeroPrice: Boolean
    ) = with(binding) {
        // The set is cloned from the container's current constraints, and only the counter's top
        // and bottom links are changed before it is applied back, so all other constraints stay as
        // they were.
        controlContainer.let {
            val set = ConstraintSet().apply { clone(it) }
            // Align the counter with the total price, or place it above the buy button
            if (visible && !isProductWithZeroPrice) {
                set.connect(
                    ViewIds.counter,
                    ConstraintSet.TOP,
                    ViewIds.tvTotalPrice,
                    ConstraintSet.TOP,
                    0
                )
                set.connect(
                    ViewIds.counter,
                    ConstraintSet.BOTTOM,
                    ViewIds.tvTotalPrice,
                    ConstraintSet.BOTTOM,
                    0
                )
            } else {
                // Fallback layout: the counter's top sits 16dp-equivalent below the parent top,
                // and its bottom sits the same margin above the buy button.
                set.connect(
                    ViewIds.counter,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    context.resources.getDimensionPixelSize(Dimen.content_margin_16)
                )
                set.connect(
                    ViewIds.counter,
                    ConstraintSet.BOTTOM,
                    ViewIds.btnBuy,
                    ConstraintSet.TOP,
                    context.resources.getDimensionPixelSize(Dimen.content_margin_16)
                )
            }
            set.applyTo(it)
        }
        // The total price is hidden in exactly the cases where the counter takes the fallback
        // constraints above.
        totalPriceGroup.isGone = !visible || isProductWithZeroPrice
    }

    private fun updateMeasureVisibility(
        binding: ProductDetailBinding,
        visible: Boolean,
        isProductWithZeroPrice: Boolean
    ) = with(binding) {
        // isInvisible keeps the layout space. Example: visible and priced shows the toggle and
        // hides the measure text. Not visible shows the measure text in its place. Zero price
        // hides both.
        measureToggle.isInvisible = !visible || isProductWithZeroPrice
        currentMeasureText.isInvisible = visible || isProductWithZeroPrice
    }

    private fun updatePricePerUnitVisibility(
        binding: ProductDetailBinding,
        visible: Boolean,
        isProductWithZeroPrice: Boolean
    ) = with(binding) {
        pricePerUnitGroup.isGone = !visible || isProductWithZeroPrice
    }

    private fun bindReviews(binding: ProductDetailBinding, state: Model) = with(binding) {
        ratingBar.setRating(state.rating)
        reviewsMoreText.text = state.moreProductText
        reviewsMoreText.isVisible = state.isMoreVisible
        reviewsEmptyText.isVisible = state.isEmptyVisible
        reviewsCountText.text = state.reviewsCountText
        // The recycler hides when reviews is null or empty, but the items are still assigned, so
        // the adapter is cleared as well.
        reviewsRecycler.isVisible = !state.reviews.isNullOrEmpty()
        reviewsAdapter.value.items = state.reviews
        ratingGroup.isVisible = state.isReviewBlockVisible
    }

    private fun bindHint(
        binding: ProductDetailBinding,
        hint: HintUiModel?,
        isProductWithZeroPrice: Boolean
    ) {
        binding.hintText.text = hint?.name
        binding.hintText.setBackgroundTintFromHex(hint?.color)
        // The hint text is set even when it is hidden, but it only shows when a hint exists and
        // the product has a price.
        binding.hintText.isVisible = hint != null && !isProductWithZeroPrice
    }

    private fun updateHundredGramsVisibility(
        binding: ProductDetailBinding,
        unit: QuantityUnit
    ) = with(binding) {
        // Reads the toggle's current measure from the view, not the model, so the label follows
        // whatever the toggle shows at render time.
        hundredGramsText.isVisible =
            unit == QuantityUnit.WEIGHT_PER_100 &&
                    measureToggle.currentMeasure == MeasureType.WEIGHT
    }

    override fun renderModel(
        binding: ProductDetailBinding,
        model: Model
    ) = with(binding) {
        nameText.text = model.productName
        // bindDescription later sets descriptionLayout visibility and descriptionText again with
        // the same values, and also applies line capping.
        descriptionLayout.isVisible = model.descriptionIsVisible
        descriptionText.text = model.description
        photoAdapter.value.items = model.productPhotos
        relatedAdapter.value.items = model.stickers

        photoIndicator.isVisible = model.photoIndicatorIsVisible
        actionBarBinding.favorite.isClickable = model.favoriteButtonIsEnabled

        discountAmountText.isVisible = model.discountIsVisible
        discountAmountText.text = model.discount
        oldPriceText.text = model.oldPrice
        oldPriceText.isVisible = model.oldPriceIsVisible
        // The total price parts are assigned possibly-null values directly, while the per-unit
        // price below falls back to empty strings through orEmpty.
        totalPriceText.text = model.totalPrice?.integerPart
        totalPriceDecimalText.text = model.totalPrice?.decimalPart

        pricePerUnitText.text = model.price?.integerPart.orEmpty()
        pricePerUnitDecimalText.text = model.price?.decimalPart.orEmpty()

        // Both the per-unit price and the total-price layout depend on model.isAvailable, combined
        // with the zero-price flag.
        updatePricePerUnitVisibility(binding, model.isAvailable, model.isProductWithZeroPrice)
        updateTotalPriceLayout(binding, model.isAvailable, model.isProductWithZeroPrice)
        updateMeasureVisibility(
            binding,
            model.measureSwitchIsVisible,
            model.isProductWithZeroPrice
        )
        updateHundredGramsVisibility(binding, model.measureUiType)

        currentMeasureText.text = model.measureValue

        approxWeightText.text = model.avgWeightText
        approxWeightText.isVisible = model.approxWeightIsVisible

        limitWarningText.isVisible = model.limitWarningVisible
        limitWarningText.text = model.limitWarning

        bindHint(this, model.productHint, model.isProductWithZeroPrice)

        talriLioCard.isVisible = model.isPmProductBannerVisible
        // Runs after the visibility of the controls' inner views is set; hiding controlContainer
        // here hides them all together.
        updateContentVisibility(binding, model.productIsVisible)
        // Uses isGone, so a hidden quantity warning takes up no space.
        quantityWarningText.isGone = !model.quantityWarningIsVisible
        bindDescription(
            this,
            model.description,
            model.descriptionIsVisible,
            model.isDescriptionExpanded
        )
        updateReviewControls(this, model.isRatingsVisible, model.isRatingEnabled)

        productParams.setAddParams(model.productParamUiModels)
        // Runs after measure and price visibility, so the buy area reflects the same zero-price
        // flag those helpers used.
        updateBuyControls(
            this,
            model.isIncreaseButtonEnabled,
            model.isDecreaseButtonEnabled,
            model.isBuyInShop,
            model.isCounterDisabled,
            model.isProductWithZeroPrice
        )
        bindCounterParams(this, model.counterParams)
        // Runs last, so its ratingGroup visibility overrides the one set by updateReviewControls.
        bindReviews(this, model)
    }

    /**
     * Lets code holding this view emit OnRetryClicked through the same emitEvent channel the view
     * listeners use.
     */
    fun onRetryClick() {
        emitEvent(GalbeRenIntent.OnRetryClicked)
    }
}
