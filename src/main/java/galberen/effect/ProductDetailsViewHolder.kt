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
import extensions.setBackgroundTintFromHex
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
import sticker.FavoritesController
import sticker.RelatedProductsAdapter
import ui.binding.BaseMviView
import unit.QuantityUnit

class ProductDetailsViewHolder(
    binding: () -> ProductDetailBinding
) : BaseMviView<ProductDetailBinding, ProductUiModel, GalbeRenIntent>(binding),
    MviView<ProductUiModel, GalbeRenIntent> {

    /**
     * Adapters are lazy but read at init, so they are created with the view.
     */
    private val relatedAdapter = lazy {
        RelatedProductsAdapter { product ->
            emitIntent(GalbeRenIntent.OnStickerProductClicked(product))
        }
    }

    private val reviewsAdapter = lazy {
        RatingItemsAdapter()
    }

    private val photoAdapter = lazy {
        // Photo clicks are ignored.
        FavoritesController { item -> /*do nothing*/ }
    }

    init {
        val views = binding()
        with(views) {
            actionBar.root.isVisible = false
            mbtAddReview.isVisible = false

            flCurtain.isVisible = true
            mcvVideo.isVisible = false
            rvReviews.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvReviews.adapter = reviewsAdapter.value
            rvSimilar.isVisible = false
            rvRelated.isVisible = false

            clControlContainer.apply {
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

            // The tab config callback is empty; tabs only act as page indicators for the photo
            // pager.
            TabLayoutMediator(tabLayoutPhotoIndicator, photoPager) { _, _ -> }.bindTabLayout(this)

            stickersRecycler.adapter = relatedAdapter.value
        }

        views.btnBuy.setOnClickListener {
            emitIntent(GalbeRenIntent.OnResumed)
        }

        views.counter.setOnCountChangeListener {
            emitIntent(GalbeRenIntent.OnCountChanged(it))
        }
        views.mttMeasure.setListener {
            // AMOUNT and every other measure type map to different intents.
            if (it == MeasureType.AMOUNT) {
                emitIntent(GalbeRenIntent.OnLoadRequested)
            } else {
                emitIntent(GalbeRenIntent.OnScreenShown)
            }
        }
        views.tvReviewsMore.setOnClickListener { emitIntent(GalbeRenIntent.OnBackPressed) }
        views.ratingLayout.setOnClickListener { emitIntent(GalbeRenIntent.OnRefreshed) }
        // Strike-through is added to the existing flags once at setup so the old price always
        // shows crossed out.
        views.tvOldPrice.paintFlags = views.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        views.btnExpandDescription.setOnClickListener { emitIntent(GalbeRenIntent.OnStart) }
    }

    private fun updateReviewControls(
        binding: ProductDetailBinding,
        hasInfo: Boolean,
        canAdd: Boolean
    ) = with(binding) {
        ratingGroup.isVisible = hasInfo
        mbtAddReview.isVisible = canAdd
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
        // The counter is only ever disabled here, never re-enabled; once a model sets
        // isCounterDisabled the counter stays disabled for later models.
        if (isCounterDisabled) {
            counter.isEnabled = false
        }
        val isBuyable = !isBuyInShop && !isProductWithZeroPrice
        // tvBuyInShop text is only updated when not buyable; when buyable it keeps stale text but
        // is hidden below.
        if (!isBuyable) {
            val counterText = when {
                // Buy-in-shop wins over zero price when both flags are set.
                isBuyInShop -> context.getString(ResourceIds.product_buy_in_shop)
                isProductWithZeroPrice -> context.getString(
                    ResourceIds.title_temporary_not_available
                )
                else -> ""
            }
            tvBuyInShop.text = counterText
        }
        btnBuy.isVisible = isBuyable
        tvBuyInShop.isVisible = !isBuyable
    }

    private fun bindCounterParams(
        binding: ProductDetailBinding,
        params: CounterParamsUiModel
    ) = with(binding) {
        counter.setParams(params.amount, params.step, params.minAmount, params.maxAmount, params.measure)
    }

    private fun bindDescription(
        binding: ProductDetailBinding,
        description: String?,
        isVisible: Boolean,
        isExpanded: Boolean
    ) = with(binding) {
        llDescription.isVisible = isVisible
        // Lift the line cap before setting text so lineCount reflects the full description, not
        // the previously collapsed height.
        descriptionText.maxLines = Int.MAX_VALUE
        descriptionText.text = description
        val maxDescriptionLines =
            context.resources.getInteger(DurationResources.specific_product_description_max_lines)
        // lineCount is only meaningful after layout; before the first layout pass it can be 0, so
        // the collapse and the expand button may not appear until a later render.
        val isOverflow = descriptionText.lineCount > maxDescriptionLines
        // Collapse long descriptions unless the user expanded them
        if (isOverflow && !isExpanded) {
            descriptionText.maxLines = maxDescriptionLines
        }
        // The button stays visible once expanded, even if the text fits, so the user can collapse
        // it again.
        btnExpandDescription.isVisible = isOverflow || isExpanded
        btnExpandDescription.setText(if (isExpanded) ResourceIds.collapse_product_params else ResourceIds.expand_product_params)
    }

    private fun updateContentVisibility(
        binding: ProductDetailBinding,
        isVisible: Boolean
    ) = with(binding) {
        actionBar.ivFavorite.isVisible = isVisible
        clControlContainer.isVisible = isVisible
        productScrollContainer.isGone = !isVisible
    }

    private fun updateTotalPriceLayout(
        binding: ProductDetailBinding,
        visible: Boolean,
        isProductWithZeroPrice: Boolean
    ) = with(binding) {
        clControlContainer.let {
            // Clone the current constraints so only the counter's top and bottom links change;
            // applyTo rewrites the whole container layout.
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
        // A zero-price product hides the total even when available, matching the fallback position
        // of the counter above the buy button.
        totalPriceGroup.isGone = !visible || isProductWithZeroPrice
    }

    private fun updateMeasureVisibility(
        binding: ProductDetailBinding,
        visible: Boolean,
        isProductWithZeroPrice: Boolean
    ) = with(binding) {
        mttMeasure.isInvisible = !visible || isProductWithZeroPrice
        // Exactly one of the switch and the plain measure text shows, except for zero-price
        // products, where both are invisible but keep their space.
        tvCurrentMeasure.isInvisible = visible || isProductWithZeroPrice
    }

    private fun updatePricePerUnitVisibility(
        binding: ProductDetailBinding,
        visible: Boolean,
        isProductWithZeroPrice: Boolean
    ) = with(binding) {
        pricePerUnitGroup.isGone = !visible || isProductWithZeroPrice
    }

    private fun bindReviews(binding: ProductDetailBinding, state: ProductUiModel) = with(binding) {
        // Later writes win: ratingGroup visibility set here overrides the value
        // updateReviewControls set earlier in renderModel, so isReviewBlockVisible decides the
        // rating block.
        ratingBar.rating = state.rating
        tvReviewsMore.text = state.moreProductText
        tvReviewsMore.isVisible = state.isMoreVisible
        tvReviewsEmpty.isVisible = state.isEmptyVisible
        reviewsCountText.text = state.reviewsCountText
        rvReviews.isVisible = !state.reviews.isNullOrEmpty()
        reviewsAdapter.value.submitList(state.reviews)
        ratingGroup.isVisible = state.isReviewBlockVisible
    }

    private fun bindHint(
        binding: ProductDetailBinding,
        hint: HintUiModel?,
        isProductWithZeroPrice: Boolean
    ) {
        binding.tvHint.text = hint?.name
        binding.tvHint.setBackgroundTintFromHex(hint?.color)
        binding.tvHint.isVisible = hint != null && !isProductWithZeroPrice
    }

    private fun updateHundredGramsVisibility(
        binding: ProductDetailBinding,
        unit: QuantityUnit
    ) = with(binding) {
        // Reads the switch's current state rather than the model, so this depends on the view
        // state at render time.
        tvHundredGrams.isVisible =
            unit == QuantityUnit.WEIGHT_PER_100 &&
                    mttMeasure.currentMeasure == MeasureType.WEIGHT
    }

    override fun renderModel(
        binding: ProductDetailBinding,
        model: ProductUiModel
    ) = with(binding) {
        nameText.text = model.productName
        // bindDescription below sets these again with the same values and also handles collapsing.
        llDescription.isVisible = model.descriptionIsVisible
        descriptionText.text = model.description
        photoAdapter.value.submitList(model.productPhotos)
        relatedAdapter.value.submitList(model.stickers)

        tabLayoutPhotoIndicator.isVisible = model.photoIndicatorIsVisible
        actionBar.ivFavorite.isClickable = model.favoriteButtonIsEnabled

        tvDiscountAmount.isVisible = model.discountIsVisible
        tvDiscountAmount.text = model.discount
        tvOldPrice.text = model.oldPrice
        tvOldPrice.isVisible = model.oldPriceIsVisible
        totalPriceText.text = model.totalPrice?.integerPart
        totalPriceDecimalText.text = model.totalPrice?.decimalPart

        pricePerUnitText.text = model.price?.integerPart.orEmpty()
        pricePerUnitDecimalText.text = model.price?.decimalPart.orEmpty()

        // Availability drives both the price-per-unit group and the total price layout.
        updatePricePerUnitVisibility(binding, model.isAvailable, model.isProductWithZeroPrice)
        updateTotalPriceLayout(binding, model.isAvailable, model.isProductWithZeroPrice)
        updateMeasureVisibility(
            binding,
            model.measureSwitchIsVisible,
            model.isProductWithZeroPrice
        )
        updateHundredGramsVisibility(binding, model.measureUiType)

        tvCurrentMeasure.text = model.measureValue

        tvApproxWeight.text = model.avgWeightText
        tvApproxWeight.isVisible = model.approxWeightIsVisible

        tvLimitWarning.isVisible = model.limitWarningVisible
        tvLimitWarning.text = model.limitWarning

        bindHint(this, model.productHint, model.isProductWithZeroPrice)

        cvTalriLio.isVisible = model.isPmProductBannerVisible
        // Hides the scroll content entirely when the product is not visible, while the control
        // container and favorite icon follow the same flag.
        updateContentVisibility(binding, model.productIsVisible)
        tvQuantityWarning.isGone = !model.quantityWarningIsVisible
        bindDescription(
            this,
            model.description,
            model.descriptionIsVisible,
            model.isDescriptionExpanded
        )
        // Called before bindReviews, whose ratingGroup assignment takes precedence.
        updateReviewControls(this, model.isRatingsVisible, model.isRatingEnabled)

        productParams.setAddParams(model.dailyLimit)
        updateBuyControls(
            this,
            model.isIncreaseButtonEnabled,
            model.isDecreaseButtonEnabled,
            model.isBuyInShop,
            model.isCounterDisabled,
            model.isProductWithZeroPrice
        )
        // Counter params are applied after the enable flags, so setParams sees the buttons already
        // configured.
        bindCounterParams(this, model.counterParams)
        bindReviews(this, model)
    }

    fun onRetryClick() {
        emitIntent(GalbeRenIntent.OnRetryClicked)
    }
}
