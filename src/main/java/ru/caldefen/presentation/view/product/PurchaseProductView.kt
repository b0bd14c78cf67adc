/*
 * Binds one purchase-list product card: setProduct fills the photo, rating, name, badges, price
 * blocks and quantity counter from a PurchaseProductUiModel, and wires the buy, favorite and
 * measure-toggle callbacks. The counter and the measure toggle share state. The toggle's selected
 * measure picks the entry in product.units that gives the counter its step and minimum, and both
 * price lines are recomputed from the counter amount under that measure. Counter and toggle
 * changes report the quantity and measure title through changeCountAndMeasureListener. The three
 * lateinit formatter fields must be assigned before any binding call, or property access throws.
 */
package ru.caldefen.presentation.view.product

import android.content.Context
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import app.binding.ViewProductNewBinding as ProductCardBinding
import app.product.state.MeasureType
import app.ui.setBackgroundTintFromHex
import kotlin.jvm.internal.Ref
import app.shop.utils.MeasureFormatter
import app.cart.model.PricePerUnitUiModel
import app.purchase.PurchaseProductUiModel
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import ru.caldefen.presentation.model.MeasureParamsUiModel
import ru.caldefen.presentation.view.layoutInflater
import app.deeplink.PriceUtils
import app.deeplink.StringFormatter

class PurchaseProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PurchaseProductViewBase(context, attrs, defStyleAttr) {


    /**
     * Built once at construction with this view as parent, and every setter below writes into its
     * child views.
     */
    private val binding = ProductCardBinding.inflate(layoutInflater(), this)

    /**
     * Holds the model from the last setProduct. Only currentMeasure reads it, for its per-100
     * flag, and that flag falls back to false while the model is null.
     */
    private var product: PurchaseProductUiModel? = null

    var onProductCardClicked: (() -> Unit)? = null
    var onBuyButtonClicked: (() -> Unit)? = null
    var onFavoriteClicked: (() -> Unit)? = null
    /**
     * Receives the counter amount and currentMeasure's title string, not a MeasureType.
     */
    var changeCountAndMeasureListener: ((quantity: Double, measure: String) -> Unit)? = null

    /**
     * This title is the key used for product.units lookups, and the price methods parse it back
     * into a MeasureType.
     */
    val currentMeasure: String
        get() = measureTypeUtils.getMeasureTitle(binding.mttMeasure.currentMeasure, product?.isDispPer100 ?: false)

    val quantity: Double
        get() = binding.counter.currentAmount

    /**
     * These must be set by the owner before setProduct, because nearly every binding step reads
     * them.
     */
    lateinit var stringHelper: StringFormatter
    lateinit var priceUtils: PriceUtils
    lateinit var measureTypeUtils: MeasureFormatter

    init {
        // Only the image container opens the card, and the rest of the card area has no click
        // handler here.
        binding.mcvImageContainer.setOnClickListener {
            onProductCardClicked?.invoke()
        }
    }

    /**
     * resetListeners runs first, so the toggle and counter changes made below cannot reach the
     * previous product's listeners. The new counter and toggle listeners are attached only after
     * the initial values are in place.
     */
    fun setProduct(product: PurchaseProductUiModel) {
        this.product = product

        resetListeners()
        setProductPhoto(product.photoUrl)
        setRating(product)
        setProductInfo(product)
        bindListeners()
        updateMeasureToggle(
            product.measureType,
            product.supportedBothMeasureType,
            product.isProductWithZeroPrice
        )
        setPriceInfo(product)
        setCounterListener(product)
        setTypeToggleListener(product)
        // This and the next call read currentMeasure, so they depend on updateMeasureToggle having
        // already set the toggle's measure.
        setPricePerUnitInfo(product)
        setEnableDecreaseView(product)
        setBuyInShop(product)
        setFavorite(product.isFavorite)
    }

    /**
     * Leaves the listeners and the stored model untouched. Callbacks therefore keep using the
     * product captured by the last setProduct.
     */
    fun setProductQuantityAndMeasureType(product: PurchaseProductUiModel) {
        updateMeasureToggle(
            product.measureType,
            product.supportedBothMeasureType,
            product.isProductWithZeroPrice
        )
        setPriceInfo(product)
    }

    private fun bindListeners() {
        // Commits any typed counter input before the button processes the touch, so the amount is
        // settled when onBuyButtonClicked runs. Returning the button's own onTouchEvent keeps its
        // normal press and click handling.
        binding.btnBuy.setOnTouchListener { _, event ->
            binding.counter.commitInput()
            binding.btnBuy.onTouchEvent(event)
        }
        binding.btnBuy.setOnClickListener {
            onBuyButtonClicked?.invoke()
        }

        // A fresh LongRef starts at 0, so the first favorite tap passes the throttle. The listener
        // shares this object and updates it on each accepted tap.
        val lastClickTime = Ref.LongRef()
        val debounceDelay = 400L
        binding.ivFavorite.setOnClickListener(
            ClickThrottleListener(
                lastClickTime, debounceDelay, this
            )
        )
    }


    /**
     * Public so the heart can be updated after a favorite callback without rebinding the whole
     * card.
     */
    fun setFavorite(isFavorite: Boolean) {
        val iconRes =
            if (isFavorite) TutorialIconRes.ic_heart else TutorialIconRes.ic_heart_off
        binding.ivFavorite.setImageResource(iconRes)
    }

    /**
     * Reverses hideActions for the counter directly. The buy button and the shop label are
     * restored through setBuyInShop, and the toggle through updateMeasureToggle.
     */
    fun setAvailable(product: PurchaseProductUiModel) {
        binding.counter.visibility = View.VISIBLE
        setBuyInShop(product)
        updateMeasureToggle(
            product.measureType,
            product.supportedBothMeasureType,
            product.isProductWithZeroPrice
        )
    }

    /**
     * Hides every action view, and nothing else here brings them back except setAvailable and
     * rebinding.
     */
    fun hideActions() {
        binding.btnBuy.visibility = View.GONE
        binding.tvBuyInShop.visibility = View.GONE
        binding.counter.visibility = View.GONE
        binding.mttMeasure.visibility = View.GONE
    }

    private fun setBuyInShop(product: PurchaseProductUiModel) {
        // When a product is both buy-in-shop and zero-priced, the buy-in-shop text wins. When
        // neither flag is set, the text is left as it was, but the label is hidden anyway.
        if (product.isBuyInShop) {
            binding.tvBuyInShop.setText(ResourceIds.title_buy_shop)
        } else if (product.isProductWithZeroPrice) {
            binding.tvBuyInShop.setText(ResourceIds.title_product_not_available)
        }

        // The label and the buy button are always shown opposite to each other.
        val needHideCounter = product.isBuyInShop || product.isProductWithZeroPrice
        binding.tvBuyInShop.isVisible = needHideCounter
        binding.btnBuy.isVisible = !needHideCounter
    }

    /**
     * Задаём параметры для счетчика количества товара в соответствии с выбранным типом измерения
     */
    private fun setDefaultAmountProductCounterParams(product: PurchaseProductUiModel) {
        // Reads the toggle's measure, so updateMeasureToggle must run first. The product's own
        // quantity becomes the amount shown.
        val currentMeasure = binding.mttMeasure.currentMeasure
        updateCounter(product.quantity, product, currentMeasure)
    }

    private fun setCounterListener(product: PurchaseProductUiModel) {
        // The lambda captures the product from setProduct. On every count change it refreshes the
        // decrease button and total price, then reports the new state.
        binding.counter.onCountChangeListener = { quantity ->
            setEnableDecreaseView(product)
            setTotalPrice(calcPrice(product, quantity))
            dispatchChange()
        }
    }

    /**
     * Задаем параметры для счетчика количества товара в соответствии c выбранным типом измерения
     */
    private fun updateCounter(
        step: Double,
        product: PurchaseProductUiModel,
        measureType: MeasureType,
    ) {
        val maxAmount: Double
        val minAmount: Double

        // For products with both measures, the toggle's current measure selects the units entry
        // and the measureType argument is ignored for the lookup. The counter still receives
        // measureType as its type.
        if (product.supportedBothMeasureType) {
            val measureTitle = measureTypeUtils.getMeasureTitle(binding.mttMeasure.currentMeasure, product.isDispPer100)
            maxAmount = getMaxAmount(product, measureTitle)
            minAmount = getMinAmount(product, measureTitle)
        } else {
            val measureTitle = measureTypeUtils.getMeasureTitle(measureType, product.isDispPer100)
            maxAmount = getMaxAmount(product, measureTitle)
            minAmount = getMinAmount(product, measureTitle)
        }

        // The value passed as step is the amount the counter shows: the product's quantity, or
        // one step after the measure is switched; the unit's ratio (maxAmount here) is the
        // counter's step, as on the other product rows, and a list row has no daily limit.
        binding.counter.setParams(
            newAmount = step, newStep = maxAmount, newMinAmount = minAmount, newMeasureType = measureType,
        )
    }

    private fun applyCounterParams(measureType: MeasureType, product: PurchaseProductUiModel) {
        // With per-100 display in weight mode, the counter steps by 0.1. Otherwise it steps by 1.0.
        val step = if (product.isDispPer100 && measureType == MeasureType.WEIGHT) 0.1 else 1.0
        // After a switch, the counter shows this value, as updateCounter explains. The total is
        // then recomputed from the amount read back from the counter.
        updateCounter(step, product, measureType)
        setTotalPrice(calcPrice(product, binding.counter.currentAmount))
    }

    /**
     * A missing units entry gives 0.1. The nullable cast lets an absent key fall through to that
     * default.
     */
    private fun getMinAmount(product: PurchaseProductUiModel, measureTitle: String): Double {
        val params = product.units[measureTitle] as MeasureParamsUiModel?
        return params?.minAvailable ?: 0.1
    }

    /**
     * Returns the unit's ratio, which updateCounter uses as the counter step, or 0.1 when the
     * entry is missing.
     */
    private fun getMaxAmount(product: PurchaseProductUiModel, measureTitle: String): Double {
        val params = product.units[measureTitle] as MeasureParamsUiModel?
        return params?.ratio ?: 0.1
    }

    /**
     * Устанавливаем активность кнопки уменьшения кол-ва товара
     */
    private fun setEnableDecreaseView(product: PurchaseProductUiModel) {
        // The check is strictly greater than, so with minAvailable 0.5 an amount of 0.5 disables
        // decrease and 0.6 enables it.
        val isEnable = binding.counter.currentAmount > getMinAmount(
            product,
            currentMeasure
        )
        binding.counter.setDecreaseEnabled(isEnable)
    }

    /**
     * Задаем параметры для счетчика количества товара в соответствии c выбранным типом измерения
     */
    private fun setTypeToggleListener(product: PurchaseProductUiModel) {
        // The lambda captures the product from setProduct. AMOUNT configures the counter for
        // amount, while WEIGHT, BOTH and UNDEFINED all configure it for weight. Any other value
        // leaves the counter as it is but still refreshes the prices and dispatches.
        binding.mttMeasure.listener = { quantityType ->
            when (quantityType) {
                MeasureType.AMOUNT -> {
                    applyCounterParams(MeasureType.AMOUNT, product)
                }

                MeasureType.WEIGHT, MeasureType.BOTH, MeasureType.UNDEFINED -> {
                    applyCounterParams(MeasureType.WEIGHT, product)
                }

                else -> Unit
            }
            setOldPrice(product)
            setPricePerUnitInfo(product)
            setEnableDecreaseView(product)
            dispatchChange()
        }
    }

    private fun setPriceInfo(product: PurchaseProductUiModel) {
        // Zero-price products hide the whole price group, but the values below are still computed
        // and set.
        binding.groupPrice.isVisible = !product.isProductWithZeroPrice
        setOldPrice(product)
        setTotalPrice(calcPrice(product, product.quantity))
        setDefaultAmountProductCounterParams(product)
    }

    private fun setTotalPrice(totalPrice: Double) {
        // Totals at or below 0.009 display as zero: 0.005 shows 0.0, while 0.01 is kept.
        val price = if (totalPrice > 0.009) totalPrice else 0.0
        val target = binding.tvTotalPrice

        setPriceText(price, target, binding.tvTotalPriceDecimal)
    }

    private fun setOldPrice(product: PurchaseProductUiModel) {
        // The old price follows the toggle's current measure by parsing the title back into a
        // MeasureType.
        val measureType = measureTypeUtils.parseMeasureType(currentMeasure)

        val priceLowerFraction = product.oldPriceWeight
        val avgWeight = product.avgWeight

        val priceLowerFractionPrePrice = priceUtils.calcBasePrice(
            measureType = measureType,
            price = priceLowerFraction,
            avgWeight = avgWeight,
            isDispPer100 = product.isDispPer100,
        )

        val oldPrice = binding.tvOldPrice
        // The strike-through is combined with the existing paint flags, so other flags are kept.
        oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        oldPrice.text = oldPrice.context.getString(
            ResourceIds.total_price,
            stringHelper.priceFormatter.format(priceLowerFractionPrePrice)
        )
    }

    private fun setPricePerUnitInfo(product: PurchaseProductUiModel) {
        val pricePerUnit = StringBuilder()
        val measureType = measureTypeUtils.parseMeasureType(currentMeasure)
        // The per-100 format applies only in weight mode. Amount mode always uses the plain units
        // format.
        val formatResId = if (product.isDispPer100 && measureType == MeasureType.WEIGHT) {
            ResourceIds.product_units_disp_per_100_format
        } else {
            ResourceIds.product_units_format
        }
        val measureLabelRes = measureTypeUtils.getMeasureLabel(measureType, product.isDispPer100)
        val measureLabel = context.getString(formatResId, measureLabelRes)

        // In amount mode the per-piece price is priceAmount times avgWeight, with 1.0 if avgWeight
        // is null, and ten times that under per-100. For example, 50 × 0.3 gives 15, or 150
        // per-100. Measures other than weight or amount show 0.0.
        val priceForMeasure = when (measureType) {
            MeasureType.WEIGHT -> product.priceWeight
            MeasureType.AMOUNT -> if (product.isDispPer100) {
                product.priceAmount * (product.avgWeight ?: 1.0) * 10
            } else {
                product.priceAmount * (product.avgWeight ?: 1.0)
            }

            else -> 0.0
        }
        val priceForMeasureStr = stringHelper.priceFormatter.format(priceForMeasure)
        // Index 1 requires the formatter's output to contain a comma. The part before it is the
        // whole price and the part after is the fraction.
        val priceParts = priceForMeasureStr.split(",")
        val price = priceParts[0]
        val kopecks = priceParts[1]
        val unitLabel = context.getString(ResourceIds.product_units_format_for, measureLabel)
        pricePerUnit.append(unitLabel)

        // The approximate piece weight is appended only for products sold both ways, and only
        // while amount mode is selected.
        if (product.supportedBothMeasureType && measureType == MeasureType.AMOUNT) {
            pricePerUnit.append(" ")
            pricePerUnit.append(
                context.getString(
                    ResourceIds.product_units_approx_weight,
                    stringHelper.ratioFormatter.format(product.avgWeight),
                )
            )
        }
        binding.pricePerUnit.setData(
            PricePerUnitUiModel(
                price = price,
                priceFractional = kopecks,
                measure = pricePerUnit.toString(),
            )
        )
    }

    private fun setProductInfo(product: PurchaseProductUiModel) {
        // The hint text and tint are applied even when the hint is hidden, for example when the
        // price is zero.
        val showAction = product.hint != null && !product.isProductWithZeroPrice
        binding.tvHint.isVisible = showAction
        binding.tvHint.text = product.hint?.name
        binding.tvHint.setBackgroundTintFromHex(product.hint?.color)

        binding.tvName.text = product.name

        // Zero-price products hide the old price and discount badge, though the badge text is
        // still filled whenever hasDiscount holds.
        val hasDiscount = product.hasDiscount && !product.isProductWithZeroPrice

        binding.tvOldPrice.isVisible = hasDiscount
        binding.tvDiscountAmount.isVisible = hasDiscount

        if (product.hasDiscount) {
            binding.tvDiscountAmount.text =
                context.getString(ResourceIds.discount_badge, product.percent)
        }
    }

    private fun setProductPhoto(photoUrl: String?) {
        // A null or empty URL shows the placeholder and starts no image load.
        if (photoUrl.isNullOrEmpty()) {
            showPlaceholderPhoto()
        } else {
            loadProductPhoto(photoUrl)
        }
    }

    private fun setRating(product: PurchaseProductUiModel) {
        // With no rating, both groups are hidden. With a rating, the reviews group is hidden only
        // when the count is zero.
        if (product.rating != null) {
            binding.ratingGroup.visibility = View.VISIBLE
            binding.tvRating.text = product.rating.toString()
            if (product.reviewsCount == 0) {
                binding.reviewsGroup.visibility = View.GONE
            } else {
                binding.reviewsGroup.visibility = View.VISIBLE
                binding.tvReviewsCount.text = stringHelper.pluralReviews(product.reviewsCount)
            }
        } else {
            binding.reviewsGroup.visibility = View.GONE
            binding.ratingGroup.visibility = View.GONE
            binding.reviewsGroup.visibility = View.GONE
        }
    }

    private fun loadProductPhoto(imageUrl: String) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).asDrawable().load(imageUrl).into(binding.ivPhoto)
    }

    private fun resetListeners() {
        // The listeners are cleared before the counter and toggle are reset, so the reset values
        // are not reported through them.
        binding.counter.onCountChangeListener = null
        binding.counter.setParams(null, null, null, null, MeasureType.UNDEFINED)
        binding.mttMeasure.listener = null
        binding.mttMeasure.measure = MeasureType.UNDEFINED
    }

    private fun updateMeasureToggle(
        type: MeasureType,
        isSupportedBothMeasureType: Boolean,
        isProductWithZeroPrice: Boolean
    ) {
        // The toggle is visible only for two-measure products with a nonzero price. Its measure is
        // set even when hidden, because currentMeasure and the price methods read it.
        binding.mttMeasure.isVisible = isSupportedBothMeasureType && !isProductWithZeroPrice
        binding.mttMeasure.measure = type
    }

    private fun showPlaceholderPhoto() {
        val res = TutorialIconRes.product_placeholder
        binding.ivPhoto.setImageResource(res)
    }

    private fun setPriceText(value: Double, totalView: TextView, kopecksView: TextView?) {
        // priceUtils.splitPrice produces both parts. The fraction is written only when a view for
        // it is given.
        val parts = priceUtils.splitPrice(value)
        totalView.text = parts.integerPart
        kopecksView?.text = parts.decimalPart
    }

    private fun calcPrice(product: PurchaseProductUiModel, value: Double): Double {
        // AMOUNT uses the per-piece price and every other measure uses the weight price. The
        // average weight and per-100 flag are passed to calcTotal along with the measure.
        val measureType = measureTypeUtils.parseMeasureType(currentMeasure)
        val price = when (measureType) {
            MeasureType.AMOUNT -> product.priceAmount
            else -> product.priceWeight
        }
        return priceUtils.calcTotal(
            amount = value,
            measureType = measureType,
            price = price,
            avgWeight = product.avgWeight,
            isDispPer100 = product.isDispPer100
        )
    }

    private fun dispatchChange() {
        // Reads quantity and currentMeasure at the moment of dispatch, so it reports whatever the
        // counter and toggle hold after their update.
        changeCountAndMeasureListener?.invoke(quantity, currentMeasure)
    }

    /**
     * Drops a tap that comes less than debounceDelay ms after the last accepted tap. With taps at
     * 1000, 1300 and 1450 ms, the second is dropped (300 < 400) and the third is accepted (450 ≥
     * 400). Only accepted taps update the stored time, and the clock is elapsedRealtime, so
     * changing the wall clock has no effect.
     */
    private class ClickThrottleListener(
        val lastClickTime: Ref.LongRef,
        val debounceDelay: Long,
        val productView: PurchaseProductView
    ) : OnClickListener {
        override fun onClick(it: View?) {
            if (SystemClock.elapsedRealtime() - lastClickTime.element < debounceDelay) {
                return
            }

            lastClickTime.element = SystemClock.elapsedRealtime()

            productView.onFavoriteClicked?.invoke()
        }
    }

}
