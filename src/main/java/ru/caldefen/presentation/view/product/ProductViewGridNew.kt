/*
 * A product grid card that shows a product's photo, rating, badges, name, prices and a quantity
 * counter, and reports buy, favourite and add-to-list taps through nullable callbacks. Rendering
 * is driven by setProduct or setBuyButtonState, which store the product, clear the counter and
 * measure-switch listeners, then rebind every section in a fixed order. The currentMeasure label
 * string is shared state: setMeasureType or applyMeasure write it, and the price, old-price,
 * per-unit and counter code parse it back into a MeasureType. The counter's limits come from the
 * product's per-measure units map and from maxAmount, which is recalculated from the daily limit
 * whenever the measure changes.
 */
package ru.caldefen.presentation.view.product

import android.content.Context
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.order.ui.ProductUiModel
import com.bumptech.glide.Glide
import app.ui.setBackgroundTintFromHex
import app.deeplink.PriceUtils
import app.deeplink.StringFormatter
import app.binding.ViewProductGridNewBinding
import app.shop.utils.MeasureFormatter
import app.cart.model.PricePerUnitUiModel
import app.product.state.MeasureType
import resources.R
import ru.caldefen.presentation.view.LoadingState
import ru.caldefen.presentation.view.getStringRes
import ru.caldefen.presentation.view.layoutInflater

/**
 * JvmOverloads generates the (Context) and (Context, AttributeSet) constructors as well, so the
 * view can be created from code or inflated from XML.
 */
class ProductViewGridNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductViewGridNewBase(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the card's child views are added to this view
     * as soon as it is constructed.
     */
    private val binding = ViewProductGridNewBinding.inflate(layoutInflater(), this, true)

    /**
     * Upper bound for the counter's increase button, in units of the current measure; null means
     * no limit is applied.
     */
    private var maxAmount: Double? = null
    /**
     * The last product passed to setProduct or setBuyButtonState; updateMaxAmount returns early
     * while it is null, and setMeasureType reads it to decide whether the switch is shown.
     */
    private var product: ProductUiModel? = null

    // region listeners
    var onFavoriteClicked: (() -> Unit)? = null
    var onBuyButtonClicked: (() -> Unit)? = null
    var onBtnAddProductToPurchaseListClicked: (() -> Unit)? = null
    // endregion

    lateinit var stringHelper: StringFormatter
    /**
     * Holds a measure label, not an enum, and is turned back into a MeasureType with
     * parseMeasureType wherever a calculation needs it.
     */
    lateinit var currentMeasure: String
    /**
     * These lateinit collaborators and currentMeasure have no defaults, so reading any of them
     * before it is assigned throws UninitializedPropertyAccessException; the formatters and utils
     * must be set before the first setProduct call.
     */
    lateinit var measureTypeUtils: MeasureFormatter
    lateinit var priceUtils: PriceUtils

    companion object {
        /**
         * A product sold both by weight and by piece starts in weight mode.
         */
        private val defaultMeasure = MeasureType.WEIGHT
    }

    init {
        binding.productImageBlock.favoriteIcon.visibility = VISIBLE
    }

    /**
     * Delegates to the buy button, so the loading state lives in the button rather than in this
     * view.
     */
    var buyButtonState: LoadingState
        get() = binding.buyButton.buttonState
        set(value) {
            binding.buyButton.buttonState = value
        }

    /**
     * Reads the counter live, so it reflects the amount the user has currently entered.
     */
    val quantity
        get() = binding.counter.currentAmount

    // region обработчики нажатий
    /**
     * Нажатие на значок измерения
     */
    private fun applyMeasure(
        measureType: MeasureType,
        product: ProductUiModel
    ) {
        // Runs when the user switches measure: the label is updated first because updateMaxAmount
        // and calcPrice read it. The counter then gets 0.1 as its amount argument for a per-100
        // product in weight mode and 1.0 otherwise, and the total is recomputed from the counter's
        // current amount.
        currentMeasure = measureTypeUtils.getMeasureLabel(measureType)
        updateMaxAmount()
        updatePrice(
            if (product.isDispPer100 && measureType == MeasureType.WEIGHT) 0.1 else 1.0,
            product,
            measureType,
            currentMeasure
        )
        setTotalPrice(calcPrice(product, binding.counter.currentAmount))
    }

    /**
     * Нажатие на кнопку покупки
     */
    private fun onBuyButtonClick(view: View) {
        onBuyButtonClicked?.invoke()
    }

    /**
     * Касание кнопки покупки: сначала фиксируется ввод в счётчике
     */
    private fun onBuyButtonTouch(
        binding: ViewProductGridNewBinding,
        v: View,
        event: MotionEvent
    ): Boolean {
        // Committing the counter's pending input before the button handles the touch means the buy
        // callback reads the amount the user typed.
        binding.counter.commitInput()
        // Passing the event on to the button's own onTouchEvent keeps its normal press handling,
        // so the click listener still fires.
        return binding.buyButton.onTouchEvent(event)
    }

    /**
     * Добавление продукта в список покупок
     */
    private fun onAddToPurchaseListClick(view: View) {
        onBtnAddProductToPurchaseListClicked?.invoke()
    }

    // endregion

    private fun getMeasureIncrement(product: ProductUiModel, measure: String) =
        product.units[measure]?.basketDefault ?: 1.0

    /**
     * Reads the unit's ratio for the given label, defaulting to 0.1 when the label is not in the
     * units map.
     */
    private fun getMeasureMinAmount(product: ProductUiModel, measure: String) =
        product.units[measure]?.ratio ?: 0.1

    /**
     * Reads the unit's minAvailable for the given label, also defaulting to 0.1 when the label is
     * missing.
     */
    private fun getMeasureMaxAmount(product: ProductUiModel, measure: String) =
        product.units[measure]?.minAvailable ?: 0.1

    private fun calcPrice(product: ProductUiModel?, amount: Double): Double {
        // Piece mode prices with priceAmount and every other mode with priceWeight; with a null
        // product all price inputs are null and priceUtils decides the result.
        val measure = measureTypeUtils.parseMeasureType(currentMeasure)

        return priceUtils.calcTotal(
            amount = amount,
            measureType = measure,
            price = if (measure == MeasureType.AMOUNT) product?.priceAmount else product?.priceWeight,
            avgWeight = product?.avgWeight,
            isDispPer100 = product?.isDispPer100
        )
    }

    private fun loadProductImage(url: String) {
        Glide.with(context).load(url).into(binding
           .productImageBlock.photo)
    }

    private fun setProductPhoto(productPhotoUrl: String?) {
        when {
            // A null or empty URL shows the placeholder instead of starting a load.
            productPhotoUrl.isNullOrEmpty() -> showPlaceholderImage()
            else -> loadProductImage(productPhotoUrl)
        }
    }

    private fun showPlaceholderImage() {
        // Clearing the Glide request first stops an earlier load on this image view from replacing
        // the placeholder when the view is reused.
        Glide.with(context).clear(binding.productImageBlock.photo)
        binding.productImageBlock.photo.setImageResource(R.drawable.product_placeholder)
    }

    private val measureSwitchVisible
        get() = binding.mttMeasure.visibility == VISIBLE

    private fun setMeasureSwitchVisible(isVisible: Boolean) {
        binding.mttMeasure.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun setMeasureType(measureType: MeasureType) {
        when (measureType) {
            // Products with a single measure hide the switch and use their own measure as the
            // current one.
            MeasureType.AMOUNT, MeasureType.WEIGHT, MeasureType.UNDEFINED -> {
                setMeasureSwitchVisible(false)
                currentMeasure = measureTypeUtils.getMeasureLabel(measureType)
                binding.mttMeasure.measure = measureType
            }

            MeasureType.BOTH -> {
                // The switch is shown only when a product is set and its price is not zero.
                setMeasureSwitchVisible(product?.isProductWithZeroPrice == false)
                currentMeasure = measureTypeUtils.getMeasureLabel(defaultMeasure)
                binding.mttMeasure.measure = defaultMeasure
            }
        }
    }

    private fun setProductInfo(product: ProductUiModel) {
        with (binding.productImageBlock) {
            // Hint and discount badge are hidden for zero-price products even when their data is
            // present.
            hint.isGone = product.hint == null || product.isProductWithZeroPrice
            hint.text = product.hint?.name
            hint.setBackgroundTintFromHex(product.hint?.color)

            discountAmount.isGone = !product.hasDiscount || product.isProductWithZeroPrice
            // The badge text is set only for discounted products; otherwise the badge is already
            // hidden by the line above.
            if (product.hasDiscount) {
                binding.productImageBlock.discountAmount.text = context.getString(
                    R.string.discount_badge,
                    product.discount
                )
            }
        }

        binding.tvName.text = product.name
        binding.tvOldPrice.isVisible = product.hasDiscount && !product.isProductWithZeroPrice
    }

    private fun setOldPrice(product: ProductUiModel) {
        val measure = measureTypeUtils.parseMeasureType(currentMeasure)

        // The old price is always computed from oldPriceWeight, with the measure, average weight
        // and per-100 flag deciding how priceUtils scales it.
        priceUtils.calcBasePrice(
            measureType = measure,
            price = product.oldPriceWeight,
            avgWeight = product.avgWeight,
            isDispPer100 = product.isDispPer100
        ).run {
            binding.tvOldPrice.apply {
                // OR-ing the flag keeps the existing paint flags and makes repeated binds
                // harmless.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = context.getString(
                    R.string.total_price,
                    stringHelper.priceFormatter.format(this@run)
                )
            }
        }
    }

    private fun setPricePerUnitInfo(product: ProductUiModel) {
        val sb = StringBuilder()
        val measure = measureTypeUtils.parseMeasureType(currentMeasure)

        val unit = context.getString(
            if (product.isDispPer100 && measure == MeasureType.WEIGHT) {
                R.string.product_units_disp_per_100_format
            } else {
                R.string.product_units_format
            },
            measureTypeUtils.getMeasureLabel(measure, product.isDispPer100)
        )

        val price = when (measure) {
            // A piece price is the per-weight price scaled by average weight, times 10 for per-100
            // products: priceAmount 50, avgWeight 0.4, per-100 gives 50 × 0.4 × 10 = 200. A
            // missing avgWeight counts as 1.0.
            MeasureType.AMOUNT -> product.priceAmount * (product.avgWeight ?: 1.0) * (if (product.isDispPer100) 10.0 else 1.0)
            MeasureType.WEIGHT -> product.priceWeight
            else -> 0.0
        }

        // The formatted price must contain a comma, because the destructuring needs at least two
        // parts.
        val (rubles, kopeks) = stringHelper.priceFormatter.format(price).split(",")

        // Buy-in-shop products show only the unit text with a not-available note and no ruble or
        // kopek parts.
        if (product.isBuyInShop) {
            sb.append(unit).append(" ").append(context.getString(R.string.product_not_available_format))
            binding.pricePerUnit.setData(PricePerUnitUiModel(priceFractional = sb.toString()))
        } else {
            sb.append(context.getString(R.string.product_units_format_for, unit))
            // A dual-measure product in piece mode also shows its approximate weight.
            if (product.measureType == MeasureType.BOTH && measure == MeasureType.AMOUNT) {
                sb.append(" ").append(context.getString(
                    R.string.product_units_approx_weight,
                    stringHelper.ratioFormatter.format(product.avgWeight)
                ))
            }
            binding.pricePerUnit.setData(PricePerUnitUiModel(rubles, kopeks, sb.toString()))
        }
    }

    private fun setPriceText(price: Double, integerView: TextView, decimalView: TextView?) {
        val formattedPrice = stringHelper.priceFormatter.format(price)
        // The price is split at the first comma into whole and fractional parts; the formatter's
        // output must contain one.
        val rubIndex = formattedPrice.indexOf(",")

        integerView.text = formattedPrice.substring(0, rubIndex)
        decimalView?.text = formattedPrice.substring(rubIndex + 1)
    }

    private fun setTotalPrice(price: Double) {
        // Totals of 0.009 or less, negatives included, show as zero, so 0.005 displays as 0.
        setPriceText(
            price = if (price > 0.009) price else 0.0,
            integerView = binding.tvTotalPrice,
            decimalView = binding.tvTotalPriceDecimal
        )
    }

    private fun setEnableDecreaseView(product: ProductUiModel) {
        val quantity = binding.counter.currentAmount
        // The decrease button uses the unit's minAvailable as its lower bound: with minAvailable
        // 0.5 it is enabled only above 0.5, and never for buy-in-shop or zero-price products.
        val minAmount = getMeasureMaxAmount(product, currentMeasure)
        binding.counter.setDecreaseEnabled(quantity > minAmount &&
                !product.isBuyInShop &&
                !product.isProductWithZeroPrice)
    }

    private fun setEnableIncreaseView(product: ProductUiModel) {
        val quantity = binding.counter.currentAmount
        // Increase stays enabled while maxAmount is null or the quantity is below it.
        binding.counter.setIncreaseEnabled(
                !(maxAmount?.let { quantity >= it } ?: false) &&
                !product.isBuyInShop &&
                !product.isProductWithZeroPrice)
    }

    private fun setRating(product: ProductUiModel) {
        product.rating.let {
            // Rating shows only when a value exists and rating display is enabled for the product;
            // a zero review count hides the reviews group.
            if (it != null && product.isRatingEnabled) {
                binding.ratingGroup.visibility = VISIBLE
                binding.tvRating.text = it.toString()

                if (product.reviewsCount == 0) {
                    binding.reviewsGroup.visibility = GONE
                } else {
                    binding.reviewsGroup.visibility = VISIBLE
                    binding.tvReviewsCount.text = stringHelper.pluralReviews(product.reviewsCount)
                }
            } else {
                binding.reviewsGroup.visibility = GONE
                // INVISIBLE rather than GONE keeps the rating row's space so the card layout does
                // not shift.
                binding.ratingGroup.visibility = INVISIBLE
            }
        }
    }

    private fun setBuyInShop(product: ProductUiModel) {
        val isBuyInShop = product.isBuyInShop
        val isZeroPriceProduct = product.isProductWithZeroPrice
        val hasAlternativeText = isBuyInShop || isZeroPriceProduct

        if (hasAlternativeText) {
            // Buy-in-shop takes precedence over the zero-price text when both flags are set.
            binding.tvBuyInShop.text = when {
                isBuyInShop -> getStringRes(R.string.title_buy_shop)
                isZeroPriceProduct -> getStringRes(R.string.title_product_not_available)
                else -> ""
            }
        }

        binding.tvBuyInShop.isVisible = hasAlternativeText
        // For either flag the buy button is hidden and the counter disabled, which leaves the
        // alternative text in its place.
        binding.buyButton.isVisible = !isBuyInShop && !isZeroPriceProduct
        binding.counter.isEnabled = !(isBuyInShop || isZeroPriceProduct)

        if (binding.buyButton.isVisible) { setEnableDecreaseView(product) }
    }

    fun setFavorite(isFavorite: Boolean) {
        val drawable = if (isFavorite) {
            R.drawable.ic_heart
        } else {
            R.drawable.ic_heart_off
        }
        binding.productImageBlock.favoriteIcon.setImageResource(drawable)
    }

    fun setFavoriteEnabled(isFavoriteEnabled: Boolean) {
        binding.productImageBlock.favoriteIcon.isEnabled = isFavoriteEnabled
    }

    /**
     * Controls only the visibility of the add-to-list button.
     */
    private fun setBraroTixEnabled(isEnabled: Boolean) {
        binding.productImageBlock.addToListButton.isVisible = isEnabled
    }

    private fun setTypeToggleListener(product: ProductUiModel) {
        binding.mttMeasure.listener = { measureType ->
            when (measureType) {
                MeasureType.AMOUNT -> applyMeasure(MeasureType.AMOUNT, product)
                // Any toggle value other than piece mode is applied as weight mode; the old price,
                // per-unit text and counter buttons are then refreshed for the new measure.
                MeasureType.WEIGHT, MeasureType.BOTH, MeasureType.UNDEFINED -> applyMeasure(MeasureType.WEIGHT, product)
            }

            setOldPrice(product)
            setPricePerUnitInfo(product)
            setEnableDecreaseView(product)
            setEnableIncreaseView(product)
        }
    }

    private fun setCounterListener(product: ProductUiModel) {
        // On each amount change the counter buttons and the total price are recalculated for the
        // product captured when the listener was set.
        binding.counter.onCountChangeListener = { amount ->
            setEnableIncreaseView(product)
            setEnableDecreaseView(product)
            setTotalPrice(calcPrice(product, amount))
        }
    }

    private fun updatePriceForMeasure(product: ProductUiModel, measure: String) {
        // The amount argument is the unit's basketDefault for the switch's current measure, 1.0 if
        // that unit is missing.
        updatePrice(
            step = getMeasureIncrement(product, measureTypeUtils.getMeasureLabel(binding.mttMeasure.currentMeasure)),
            product = product,
            measureType = binding.mttMeasure.currentMeasure,
            currentMeasure = measure
        )
    }

    private fun updateMaxAmount() {
        // Without a product, maxAmount keeps its previous value.
        val product = product ?: return
        var limit = product.dailyLimit
        val avgWeight = product.avgWeight
        // Для штучного режима товара с двумя единицами лимит пересчитывается в штуки
        if (avgWeight != null && product.measureType == MeasureType.BOTH && currentMeasure == measureTypeUtils.getMeasureLabel(MeasureType.AMOUNT)) {
            // For a dual-measure product in piece mode, the weight limit becomes whole pieces,
            // rounded down: a limit of 5.0 with avgWeight 0.4 gives 12.5, stored as 12.0. A null
            // limit stays null.
            limit = limit?.let { (it / avgWeight).toInt().toDouble() }
        }
        maxAmount = limit
    }

    private fun updatePrice(step: Double, product: ProductUiModel, measureType: MeasureType, currentMeasure: String) {
        updateMaxAmount()

        val min: Double
        val max: Double
        // For a dual-measure product the unit is looked up by the switch's current measure;
        // otherwise by the label passed in.
        if (measureType == MeasureType.BOTH) {
            val measureName = measureTypeUtils.getMeasureLabel(binding.mttMeasure.currentMeasure)
            min = getMeasureMinAmount(product, measureName)
            max = getMeasureMaxAmount(product, measureName)
        } else {
            min = getMeasureMinAmount(product, currentMeasure)
            max = getMeasureMaxAmount(product, currentMeasure)
        }
        // The counter's amount is the step argument, its step is the unit's ratio, its minimum is
        // the unit's minAvailable and its maximum is maxAmount.
        binding.counter.setParams(
            newAmount = step,
            newStep = min,
            newMinAmount = max,
            newMaxAmount = maxAmount,
            newMeasureType = measureType
        )
    }

    private fun bindMeasure(product: ProductUiModel, measureType: MeasureType) {
        // The unavailable-product group is shown only for zero-price products.
        binding.unavailableProductGroup.isGone = product.isProductWithZeroPrice
        setOldPrice(product)
        // The first total shown is the price of one basketDefault increment in the current
        // measure.
        setTotalPrice(
            calcPrice(
                product = product,
                amount = getMeasureIncrement(product, this.currentMeasure)
            )
        )

        // Both the total above and the counter use the currentMeasure field, so setMeasureType
        // must run before this method.
        updatePriceForMeasure(product, currentMeasure)
    }

    private fun bindClickListeners() {
        // Returning onBuyButtonTouch's result consumes the touch only when the button itself does.
        binding.buyButton.setOnTouchListener { v, event ->
            onBuyButtonTouch(binding, v, event)
        }

        binding.buyButton.setOnClickListener(::onBuyButtonClick)

        // Нажатие на сердечко; повторные нажатия чаще чем раз в 400 мс игнорируются
        var lastFavClickTime = 0L
        // The debounce timestamp is local to this bind call, so each rebind starts a new listener
        // with its own timestamp of zero.
        binding.productImageBlock.favoriteIcon.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastFavClickTime < 400L) return@setOnClickListener
            lastFavClickTime = SystemClock.elapsedRealtime()

            onFavoriteClicked?.invoke()
        }

        binding.productImageBlock.addToListButton.setOnClickListener(::onAddToPurchaseListClick)
    }

    private fun resetListeners() {
        // The count and toggle listeners are cleared before their widgets are reset, so changes
        // during the reset cannot reach handlers that hold the previous product.
        binding.counter.onCountChangeListener = null
        binding.counter.setParams(
            newAmount = null,
            newStep = null,
            newMinAmount = null,
            newMaxAmount = null,
            newMeasureType = MeasureType.UNDEFINED
        )
        binding.mttMeasure.listener = null
        binding.mttMeasure.measure = MeasureType.UNDEFINED
    }

    fun setProduct(product: ProductUiModel) {
        // The product is stored first because updateMaxAmount and setMeasureType read the field
        // rather than the argument.
        this.product = product
        resetListeners()

        setProductPhoto(product.photoUrl)
        setRating(product)
        setProductInfo(product)
        bindClickListeners()
        // The listeners are attached only after the measure and counter limits are set, so the
        // initial setup runs without them.
        setMeasureType(product.measureType)
        bindMeasure(product, product.measureType)
        setCounterListener(product)
        setTypeToggleListener(product)
        setPricePerUnitInfo(product)
        setEnableDecreaseView(product)
        setEnableIncreaseView(product)
        setBuyInShop(product)
        setBraroTixEnabled(product.isBraroTixFeatureEnabled)
    }

    /**
     * Rebinds the same state as setProduct except the photo and rating. It also assigns the
     * product field, so updateMaxAmount reads the passed product.
     */
    fun setBuyButtonState(product: ProductUiModel) {
        this.product = product
        resetListeners()
        setProductInfo(product)
        bindClickListeners()
        setMeasureType(product.measureType)
        bindMeasure(product, product.measureType)
        setCounterListener(product)
        setTypeToggleListener(product)
        setPricePerUnitInfo(product)
        setEnableDecreaseView(product)
        setEnableIncreaseView(product)
        setBuyInShop(product)
        setBraroTixEnabled(product.isBraroTixFeatureEnabled)
    }
}
