/*
 * A product card view that binds a ProductUiModel to its views: photo, rating, name, hint,
 * discount badge, prices, a quantity counter and a weight/piece toggle. setProduct, or the product
 * overload of setBuyButtonState, first detaches the counter and toggle listeners in resetViews. It
 * then picks the measure label, binds prices and counter bounds, and reattaches the listeners
 * last. The label string currentMeasure is the shared state: price math, counter bounds and the
 * max limit all read it, so setMeasureType or applyMeasure must set it before those run. Taps are
 * forwarded to nullable lambdas that the host assigns.
 */
package ru.caldefen.presentation.view.product

import android.content.Context
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import app.binding.ViewProductNewBinding
import javax.inject.Inject
import app.shop.utils.MeasureFormatter
import app.product.state.MeasureType
import app.cart.model.PricePerUnitUiModel
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import ru.caldefen.presentation.view.LoadingState
import ru.caldefen.presentation.view.getStringRes
import ru.caldefen.presentation.view.layoutInflater
import app.ui.setBackgroundTintFromHex
import app.order.ui.ProductUiModel
import app.deeplink.StringFormatter as PriceTextFormatter
import app.deeplink.PriceUtils

class ProductViewNew @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductViewNewBase(context, attrs, defStyleAttr) {

    /**
     * None of the injected fields is assigned in this class, so they must be injected before
     * setProduct runs; reading an unset lateinit field throws.
     */
    @Inject
    lateinit var stringHelper: PriceTextFormatter

    @Inject
    lateinit var priceUtils: PriceUtils

    @Inject
    lateinit var measureTypeUtils: MeasureFormatter

    /**
     * Invoked from the listeners set in bindClickListeners; if a callback is null, the tap does
     * nothing.
     */
    var onBuyButtonClicked: (() -> Unit)? = null
    var onFavoriteClicked: (() -> Unit)? = null
    var onBtnAddProductToPurchaseListClicked: (() -> Unit)? = null

    private val binding = ViewProductNewBinding.inflate(layoutInflater(), this)
    /**
     * Read by setMeasureType's BOTH branch and by updateMaxLimit, which is why both binders assign
     * it before anything else.
     */
    private var currentProduct: ProductUiModel? = null
    /**
     * Holds a label produced by getMeasureLabel, not a MeasureType; price code turns it back into
     * a type with parseMeasureType, and the units map is looked up by this label.
     */
    lateinit var currentMeasure: String
    /**
     * A null value means there is no upper bound: setEnableIncreaseView then never reports the
     * limit as reached, and null is passed as the counter's maximum.
     */
    private var maxLimit: Double? = null

    val buyButtonState: LoadingState
        get() = binding.btnBuy.buttonState

    val quantity: Double
        get() = binding.counter.currentAmount

    fun setBuyButtonState(state: LoadingState) {
        binding.btnBuy.buttonState = state
    }

    fun setFavorite(isFavorite: Boolean) {
        binding.ivFavorite.setImageResource(
            if (isFavorite) {
                TutorialIconRes.ic_heart
            } else {
                TutorialIconRes.ic_heart_off
            }
        )
    }

    fun setFavoriteVisible(isVisible: Boolean) {
        binding.ivFavorite.isVisible = isVisible
    }

    fun setFavoriteEnabled(isEnabled: Boolean) {
        binding.ivFavorite.isEnabled = isEnabled
    }

    /**
     * Order matters: resetViews runs first so the old product's listeners are detached, and
     * setMeasureType runs before bindPriceSection because the price code reads currentMeasure. The
     * counter and toggle listeners are attached only after the bounds are set, so changes made
     * during binding cannot reach them.
     */
    fun setProduct(product: ProductUiModel) {
        currentProduct = product
        resetViews()
        setProductPhoto(product.photoUrl)
        setRating(product)
        setProductInfo(product)
        bindClickListeners()
        setMeasureType(product.measureType)
        bindPriceSection(product, product.measureType)
        setCounterListener(product)
        setTypeToggleListener(product)
        setPricePerUnitInfo(product)
        setEnableDecreaseView(product)
        setEnableIncreaseView(product)
        setBuyInShop(product)
        setBraroTixEnabled(product.isBraroTixFeatureEnabled)
    }

    /**
     * This rebinds everything except the photo and rating. It also updates currentProduct, so
     * updateMaxLimit and the BOTH toggle visibility use the passed product.
     */
    fun setBuyButtonState(product: ProductUiModel) {
        currentProduct = product
        resetViews()
        setProductInfo(product)
        bindClickListeners()
        setMeasureType(product.measureType)
        bindPriceSection(product, product.measureType)
        setCounterListener(product)
        setTypeToggleListener(product)
        setPricePerUnitInfo(product)
        setEnableDecreaseView(product)
        setEnableIncreaseView(product)
        setBuyInShop(product)
        setBraroTixEnabled(product.isBraroTixFeatureEnabled)
    }

    /**
     * Listeners are nulled before the measure and params are reset, so the old product's handlers
     * cannot run if these setters notify listeners.
     */
    private fun resetViews() {
        binding.counter.onCountChangeListener = null
        binding.counter.setParams(
            newMeasureType = MeasureType.UNDEFINED,
            newStep = null,
            newAmount = null,
            newMinAmount = null,
            newMaxAmount = null
        )
        binding.mttMeasure.listener = null
        binding.mttMeasure.measure = MeasureType.UNDEFINED
    }

    private fun setBuyInShop(product: ProductUiModel) {
        // If both flags are true, the buy-in-shop title is the one shown.
        val productInShop = product.isBuyInShop || product.isProductWithZeroPrice
        if (productInShop) {
            binding.tvBuyInShop.text =
                if (product.isBuyInShop) {
                    getStringRes(ResourceIds.title_buy_shop)
                } else if (product.isProductWithZeroPrice) {
                    getStringRes(ResourceIds.title_product_not_available)
                } else {
                    ""
                }
        }
        binding.tvBuyInShop.isVisible = productInShop
        binding.btnBuy.isVisible = !product.isBuyInShop && !product.isProductWithZeroPrice
        // The decrease state is recomputed only when buying is possible; in the other case
        // setEnableDecreaseView would disable it anyway.
        binding.counter.isEnabled = !productInShop
        if (!product.isBuyInShop && !product.isProductWithZeroPrice) {
            setEnableDecreaseView(product)
        }
    }

    private fun setCounterListener(product: ProductUiModel) {
        // The lambda captures this product; each count change recomputes both button states and
        // the total from the new amount in it.
        binding.counter.onCountChangeListener = {
            setEnableIncreaseView(product)
            setEnableDecreaseView(product)
            val totalPrice = calculatePrice(product, it)
            setTotalPrice(totalPrice)
        }
    }

    private fun setEnableDecreaseView(product: ProductUiModel) {
        val quantity = binding.counter.currentAmount
        val minAmount = getMinAmount(product, currentMeasure)
        // The comparison is strict: with minAvailable 0.1, a quantity of 0.1 disables decrease and
        // 0.2 enables it.
        val enable = quantity > minAmount && !product.isBuyInShop && !product.isProductWithZeroPrice
        binding.counter.setDecreaseEnabled(enable)
    }

    private fun setEnableIncreaseView(product: ProductUiModel) {
        val quantity = binding.counter.currentAmount
        // With a limit of 3.0, a count of 3.0 disables increase.
        val reachedLimit = (maxLimit != null && quantity >= maxLimit!!)
        val enable = !reachedLimit && !product.isBuyInShop && !product.isProductWithZeroPrice
        binding.counter.setIncreaseEnabled(enable)
    }

    private fun setMeasureSwitchVisible(visible: Boolean) {
        binding.mttMeasure.isVisible = visible
    }

    private fun setMeasureType(measureType: MeasureType) {
        when (measureType) {
            MeasureType.WEIGHT, MeasureType.AMOUNT, MeasureType.UNDEFINED -> {
                setMeasureSwitchVisible(false)
                currentMeasure = measureTypeUtils.getMeasureLabel(measureType)
                binding.mttMeasure.measure = measureType
            }

            // A BOTH product starts in defaultMeasure. Its toggle is shown only when a current
            // product exists and is not zero-priced, which relies on the binder having set
            // currentProduct first.
            MeasureType.BOTH -> {
                setMeasureSwitchVisible(
                    currentProduct != null && !currentProduct!!.isProductWithZeroPrice
                )
                currentMeasure = measureTypeUtils.getMeasureLabel(defaultMeasure)
                binding.mttMeasure.measure = defaultMeasure
            }
        }
    }

    private fun setOldPrice(product: ProductUiModel) {
        val currentMeasureType = measureTypeUtils.parseMeasureType(currentMeasure)
        // oldPriceWeight is always the price passed here; the current measure type, avgWeight and
        // isDispPer100 go to calcBasePrice with it.
        val basePrice = priceUtils.calcBasePrice(
            price = product.oldPriceWeight,
            avgWeight = product.avgWeight,
            isDispPer100 = product.isDispPer100,
            measureType = currentMeasureType
        )
        binding.tvOldPrice.run {
            // The strike-through flag is OR'd in, so rebinding keeps it set and leaves the other
            // paint flags untouched.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            text = context.getString(
                ResourceIds.total_price,
                stringHelper.priceFormatter.format(basePrice)
            )
        }
    }

    private fun setPricePerUnitInfo(product: ProductUiModel) {
        val stringBuilder = StringBuilder()
        val currentMeasureType = measureTypeUtils.parseMeasureType(currentMeasure)
        // The per-100 format is chosen only in weight mode, even for per-100 products.
        val dispersPer100 = product.isDispPer100 && currentMeasureType == MeasureType.WEIGHT
        val formatRes = when {
            dispersPer100 -> ResourceIds.product_units_disp_per_100_format
            else -> ResourceIds.product_units_format
        }
        val measureLabel =
            context.getString(
                formatRes,
                measureTypeUtils.getMeasureLabel(
                    measureType = currentMeasureType,
                    isDispPer100 = product.isDispPer100
                )
            )

        // Example in pieces mode with priceAmount 5.0 and avgWeight 0.3: the unit price is 1.5, or
        // 15.0 when isDispPer100 is true. A null avgWeight counts as 1.0.
        val currentUnitPrice: Double =
            when (currentMeasureType) {
                MeasureType.WEIGHT -> {
                    product.priceWeight
                }

                MeasureType.AMOUNT -> {
                    if (product.isDispPer100) {
                        (product.priceAmount * (product.avgWeight ?: 1.0)) * 10
                    } else {
                        product.priceAmount * (product.avgWeight ?: 1.0)
                    }
                }

                else -> {
                    0.0
                }
            }
        val splitPricePerUnit = stringHelper.priceFormatter.format(currentUnitPrice)
        // The formatter's output must contain a comma between the integer and fractional parts,
        // because index 1 is read unconditionally.
        val priceFormat = splitPricePerUnit.split(",")
        val priceImport = priceFormat[0]
        val priceFractional = priceFormat[1]
        // Buy-in-shop products show only the measure text and the not-available note, with no
        // price parts.
        if (product.isBuyInShop) {
            stringBuilder.append(measureLabel)
                .append(" ").append(context.getString(ResourceIds.product_not_available_format))
            binding.pricePerUnit.setData(PricePerUnitUiModel(measure = stringBuilder.toString()))
        } else {
            stringBuilder.append(context.getString(ResourceIds.product_units_format_for, measureLabel))
            // The approximate piece weight is added only for BOTH products that are being shown in
            // pieces.
            if (product.measureType == MeasureType.BOTH && currentMeasureType == MeasureType.AMOUNT) {
                stringBuilder.append(" ").append(
                    context.getString(
                        ResourceIds.product_units_approx_weight,
                        stringHelper.ratioFormatter.format(product.avgWeight)
                    )
                )
            }
            binding.pricePerUnit.setData(
                PricePerUnitUiModel(
                    price = priceImport,
                    priceFractional = priceFractional,
                    measure = stringBuilder.toString()
                )
            )
        }
    }

    private fun setProductInfo(product: ProductUiModel) {
        // The hint is hidden for zero-price products but its text and tint are still set; the
        // discount text below is likewise set whenever hasDiscount is true.
        binding.tvHint.isVisible = product.hint != null && !product.isProductWithZeroPrice
        binding.tvHint.text = product.hint?.name
        binding.tvHint.setBackgroundTintFromHex(product.hint?.color)
        binding.tvName.text = product.name
        binding.tvOldPrice.isVisible = product.hasDiscount && !product.isProductWithZeroPrice
        binding.tvDiscountAmount.isVisible = product.hasDiscount && !product.isProductWithZeroPrice
        if (product.hasDiscount) {
            binding.tvDiscountAmount.text = context.getString(ResourceIds.discount_badge, product.discount)
        }
    }

    private fun setProductPhoto(url: String?) {
        // A null or empty URL shows the placeholder; otherwise Glide loads the image.
        url?.takeIf { it.isNotEmpty() }?.let { loadProductImage(it) } ?: setPlaceholderImage()
    }

    private fun setBraroTixEnabled(isEnabled: Boolean) {
        binding.ivAddToBraroTix.isVisible = isEnabled
    }

    private fun setRating(product: ProductUiModel) {
        // The rating group needs both a rating and the enabled flag. The reviews group also needs
        // a nonzero review count.
        val ratingPresent = product.rating != null && product.isRatingEnabled
        if (ratingPresent) {
            binding.ratingGroup.isVisible = true
            binding.tvRating.text = product.rating.toString()
            val hasReviews = product.reviewsCount != 0
            if (!hasReviews) {
                binding.reviewsGroup.isVisible = false
            } else {
                binding.reviewsGroup.isVisible = true
                val reviewsString = stringHelper.pluralReviews(product.reviewsCount)
                binding.tvReviewsCount.text = reviewsString
            }
        } else {
            binding.reviewsGroup.isVisible = false
            binding.ratingGroup.isVisible = false
            binding.reviewsGroup.isVisible = false
        }
    }

    private fun setTotalPrice(price: Double) {
        var formattedPrice = price
        // Amounts below one kopeck are shown as zero
        val priceNull = formattedPrice > 0.009
        // Example: a total of 0.005 is shown as 0.0, while 0.01 is kept. Negative totals also
        // become 0.0.
        if (!priceNull) formattedPrice = 0.0
        setPriceText(formattedPrice, binding.tvTotalPrice, binding.tvTotalPriceDecimal)
    }

    private fun setTypeToggleListener(product: ProductUiModel) {
        // BOTH and UNDEFINED fall back to weight. After applyMeasure changes currentMeasure and
        // the counter, the old price, unit info and button states are recomputed, since each reads
        // the new label and amount.
        binding.mttMeasure.listener = { measureType ->
            when (measureType) {
                MeasureType.WEIGHT -> applyMeasure(MeasureType.WEIGHT, product)
                MeasureType.AMOUNT -> applyMeasure(MeasureType.AMOUNT, product)
                MeasureType.BOTH -> applyMeasure(MeasureType.WEIGHT, product)
                MeasureType.UNDEFINED -> applyMeasure(MeasureType.WEIGHT, product)
            }
            setOldPrice(product)
            setPricePerUnitInfo(product)
            setEnableDecreaseView(product)
            setEnableIncreaseView(product)
        }
    }

    /**
     * Each of these three lookups uses a label string as the key; when the units map has no entry,
     * the defaults are a step of 1.0, a ratio of 0.1 and a minimum of 0.1.
     */
    private fun getStepValue(product: ProductUiModel, measureName: String): Double {
        return product.units[measureName]?.basketDefault ?: 1.0
    }

    private fun getMinStep(product: ProductUiModel, measureName: String): Double {
        return product.units[measureName]?.ratio ?: 0.1
    }

    private fun getMinAmount(product: ProductUiModel, measureName: String): Double {
        return product.units[measureName]?.minAvailable ?: 0.1
    }

    /**
     * Pieces mode uses priceAmount and every other type uses priceWeight; a null product passes
     * nulls on to calcTotal.
     */
    private fun calculatePrice(product: ProductUiModel?, amount: Double): Double {
        val measureType = measureTypeUtils.parseMeasureType(currentMeasure)
        val price =
            when (measureType) {
                MeasureType.AMOUNT -> product?.priceAmount
                else -> product?.priceWeight
            }
        return priceUtils.calcTotal(
            amount = amount,
            measureType = measureType,
            price = price,
            avgWeight = product?.avgWeight,
            isDispPer100 = product?.isDispPer100
        )
    }

    private fun bindClickListeners() {
        // The counter's typed input is committed before the button handles the touch, so the buy
        // callback sees the final quantity. Returning the button's own onTouchEvent result keeps
        // normal click dispatch.
        binding.btnBuy.setOnTouchListener { v, event ->
            binding.counter.commitInput()
            return@setOnTouchListener binding.btnBuy.onTouchEvent(event)
        }
        binding.btnBuy.setOnClickListener { onBuyButtonClicked?.invoke() }
        // Ignores repeated taps within 400 ms
        var lastClickTime = 0L
        binding.ivFavorite.setOnClickListener {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 400L) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            onFavoriteClicked?.invoke()
        }
        binding.ivAddToBraroTix.setOnClickListener {
            onBtnAddProductToPurchaseListClicked?.invoke()
        }
    }

    private fun loadProductImage(url: String) {
        Glide.with(context)
            
            .load(url)
            .into(binding.ivPhoto)
    }

    /**
     * Switching measure resets the counter to 0.1 for per-100 weight and to 1.0 otherwise, then
     * recomputes the total from the counter's resulting amount.
     */
    private fun applyMeasure(item: MeasureType, product: ProductUiModel) {
        val textItem = measureTypeUtils.getMeasureLabel(item)
        currentMeasure = textItem
        updateMaxLimit()
        updateCounter(
            amount = if (product.isDispPer100 && item == MeasureType.WEIGHT) 0.1 else 1.0,
            product = product,
            measure = item,
            measureName = textItem
        )
        val price = calculatePrice(product, binding.counter.currentAmount)
        setTotalPrice(price)
    }

    /**
     * Reconfigures the counter for the toggle's current measure, using that measure's basket
     * default as the starting amount.
     */
    private fun refreshPricePerUnit(product: ProductUiModel, measureName: String) {
        val measure = binding.mttMeasure.currentMeasure
        updateCounter(
            amount = getStepValue(product, measureTypeUtils.getMeasureLabel(measure)),
            product = product,
            measure = measure,
            measureName = measureName
        )
    }

    // When a weighed product is counted in pieces, the limit is converted to whole pieces
    private fun updateMaxLimit() {
        // With no current product, maxLimit keeps its previous value.
        currentProduct?.let {
            var limit = it.dailyLimit
            val weight = it.avgWeight
            if (weight != null && it.measureType == MeasureType.BOTH && currentMeasure == measureTypeUtils.getMeasureLabel(
                    MeasureType.AMOUNT
                )
            ) {
                // Example: a dailyLimit of 5.0 with avgWeight 0.3 gives 16.67, truncated to 16.0
                // pieces.
                limit = limit?.div(weight)?.toInt()?.toDouble()
            }
            maxLimit = limit
        }
    }

    private fun updateCounter(
        amount: Double,
        product: ProductUiModel,
        measure: MeasureType,
        measureName: String
    ) {
        updateMaxLimit()
        val minStep: Double
        val minAmount: Double
        // For BOTH, the label comes from the toggle's current measure instead of measureName.
        if (measure == MeasureType.BOTH) {
            val title = measureTypeUtils.getMeasureLabel(binding.mttMeasure.currentMeasure)
            minStep = getMinStep(product, title)
            minAmount = getMinAmount(product, title)
        } else {
            minStep = getMinStep(product, measureName)
            minAmount = getMinAmount(product, measureName)
        }
        // The counter's step receives the unit ratio and its minimum receives minAvailable, while
        // its maximum carries the daily limit; changing these mappings changes which bound the
        // counter enforces.
        binding.counter.setParams(
            newAmount = amount,
            newStep = minStep,
            newMinAmount = minAmount,
            newMaxAmount = this.maxLimit,
            newMeasureType = measure
        )
    }

    private fun bindPriceSection(product: ProductUiModel, measureType: MeasureType) {
        val measureName = currentMeasure
        // Only the visibility of the price group depends on zero price; the prices are still
        // computed and set.
        binding.groupPrice.isVisible = !product.isProductWithZeroPrice
        setOldPrice(product)
        // The starting total is priced at the basket default for the current label, or 1.0 when
        // the units map has no entry for it.
        var price = getStepValue(product, currentMeasure)
        val total = calculatePrice(product, price)
        setTotalPrice(total)

        // This runs after the total is set and configures the counter bounds and amount; the
        // per-unit text is bound later by setPricePerUnitInfo.
        refreshPricePerUnit(product, measureName)
    }

    private fun setPriceText(price: Double, priceIntView: TextView, priceFracView: TextView?) {
        // splitPrice supplies both parts; when the fraction view is null, only the integer part is
        // shown.
        val prices = priceUtils.splitPrice(price)
        priceIntView.text = prices.integerPart
        priceFracView?.text = prices.decimalPart
    }

    private fun setPlaceholderImage() {
        // Clearing first cancels any pending Glide load for the view, so a late load cannot
        // overwrite the placeholder.
        Glide.with(context).clear(binding.ivPhoto)
        binding.ivPhoto.setImageResource(TutorialIconRes.product_placeholder)
    }

    companion object {
        /**
         * The measure a BOTH product starts in; the toggle listener also falls back to weight.
         */
        private val defaultMeasure: MeasureType = MeasureType.WEIGHT
    }
}
