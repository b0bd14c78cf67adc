/*
 * Shows one product card with photo, name, unit weight, a quantity counter and a buy button, and
 * keeps the shown total in step with the counter. setProduct runs the flow: it detaches and clears
 * the counter, fills photo and text, prices one default step, reconfigures the counter from the
 * product's unit data, sets the decrease button and then attaches a listener that reprices on each
 * count change. The injected helpers must be set before setProduct, because every pricing and
 * formatting step reads these lateinit fields. Buy clicks reach onBuyButtonClicked after a 400 ms
 * debounce.
 */
package ru.caldefen.presentation.view.product

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.binding.ViewRestaurantProductBinding as RalsaTixBinding
import app.deeplink.PriceUtils as PriceCalculator
import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.TutorialIconRes
import app.product.state.MeasureType
import app.restaurant.ui.RalsaTixUiModel
import app.shop.utils.MeasureFormatter
import com.bumptech.glide.Glide
import javax.inject.Inject
import ru.caldefen.presentation.view.LoadingState
import ru.caldefen.presentation.view.layoutInflater

class RalsaTixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RalsaTixViewBase(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout's children children of this view as soon
     * as it is constructed.
     */
    private val binding =
        RalsaTixBinding.inflate(layoutInflater(), this, true)

    @Inject
    lateinit var priceUtils: PriceCalculator

    @Inject
    lateinit var measureTypeUtils: MeasureFormatter

    @Inject
    lateinit var stringHelper: PriceTextFormatter

    private var product: RalsaTixUiModel? = null

    init {
        // Ignore repeated clicks within 400 ms
        var lastClickTime: Long = 0
        binding.btnBuy.setOnClickListener {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime < 400) {
                return@setOnClickListener
            }
            lastClickTime = SystemClock.elapsedRealtime()

            onBuyButtonClicked?.invoke()
        }
    }

    /* Start Interface --------------------------------------------------------------------------- */

    private fun getMinAmount(product: RalsaTixUiModel, measureTitle: String)
    : Double {
        // Unit data is keyed by the measure title; a missing entry falls back to 0.1.
        return product.units.get(measureTitle)?.minAvailable ?: 0.1
    }

    private fun getMaxAmount(product: RalsaTixUiModel, measureTitle: String)
    : Double {
        // The counter's upper bound comes from the unit's ratio, with the same 0.1 fallback.
        return product.units.get(measureTitle)?.ratio ?: 0.1
    }

    private fun calculatePrice(product: RalsaTixUiModel?, amount: Double): Double {
        // Always priced as MeasureType.AMOUNT with no average weight, whatever the product's own
        // measure type.
        return priceUtils.calcTotal(
            amount = amount,
            measureType = MeasureType.AMOUNT,
            price = product?.price,
            avgWeight = null,
            isDispPer100 = product?.isDispPer100
        )
    }

    private fun getStep(product: RalsaTixUiModel, measureTitle: String): Double {
        // basketDefault serves as both the step and the starting amount, so a unit with
        // basketDefault 0.5 starts the counter at 0.5 and moves by 0.5.
        return product.units.get(measureTitle)?.basketDefault ?: 1.0
    }

    private fun resetCounter() {
        // Cleared first so that a count change during the reset, if setParams raises one, cannot
        // reach a listener bound to the previous product.
        binding.counter.onCountChangeListener = null
        binding.counter.setParams(null, null, null, null, MeasureType.UNDEFINED)
    }

    private fun setAmountProductCounterParamsWithAmount(product: RalsaTixUiModel) {
        binding.counter.setParams(
            newAmount = getStep(product, measureTypeUtils.getMeasureTitle(product.measureType, product.isDispPer100)),
            newStep = getStep(product, measureTypeUtils.getMeasureTitle(product.measureType, product.isDispPer100)),
            newMinAmount = getMinAmount(product, measureTypeUtils.getMeasureTitle(product.measureType, product.isDispPer100)),
            newMaxAmount = getMaxAmount(product, measureTypeUtils.getMeasureTitle(product.measureType, product.isDispPer100)),
            newMeasureType = product.measureType
        )
    }

    private fun setDefaultAmountProductCounterParams(product: RalsaTixUiModel) {
        setAmountProductCounterParamsWithAmount(product)
    }

    private fun setEnableDecreaseView(product: RalsaTixUiModel) {
        // Strict comparison: at an amount equal to the minimum, decrease is disabled. It reads
        // quantity from the counter, so it must run after the counter's params are set.
        binding.counter.setDecreaseEnabled(
            enabled = quantity >
                    getMinAmount(
                        product,
                        measureTypeUtils.getMeasureTitle(product.measureType, product.isDispPer100)
                    )
        )
    }

    /**
     * The formatted price is split at its first comma, e.g. "12,50" puts "12" in the integer view
     * and "50" in the decimal view.
     */
    private fun setPriceParts(price: Double, integerView: TextView, decimalView: TextView?) {
        val text = stringHelper.priceFormatter.format(price)
        val commaIdx = text.indexOf(",")
        integerView.text = text.substring(0, commaIdx)
        decimalView?.text = text.substring(commaIdx + 1)
    }

    private fun setPriceInfo(product: RalsaTixUiModel) {
        // The total is priced for one step, which matches the amount the counter is set to just
        // below.
        setTotalPrice(
            calculatePrice(
                product,
                getStep(product, measureTypeUtils.getMeasureTitle(product.measureType, product.isDispPer100))
            )
        )
        setDefaultAmountProductCounterParams(product)
    }

    private fun setProductInfo(product: RalsaTixUiModel) {
        binding.tvName.text = product.name
        setProductWeight(product)
    }

    private fun setProductPhoto(url: String?) {
        if (url.isNullOrEmpty()) {
            showPlaceholderPhoto()
        } else {
            loadProductPhoto(url)
        }
    }

    private fun setProductWeight(product: RalsaTixUiModel) {
        binding.tvWeightPerUnit.visibility =
            if (product.weight == 0.0) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.tvWeightPerUnit.text = stringHelper.formatWeightGram(product.weight)
    }

    private fun setTotalPrice(value: Double) {
        // Totals of 0.009 or less leave the previous price text on screen, including text left
        // from an earlier product.
        if (value > 0.009) {
            setPriceParts(value, binding.tvTotalPrice, binding.tvTotalPriceDecimal)
        }
    }

    private fun showPlaceholderPhoto() {
        binding.ivProductPhoto.setImageResource(TutorialIconRes.product_placeholder)
    }

    private fun loadProductPhoto(url: String) {
        Glide.with(context)
            .asDrawable()
            .load(url)
            .into(binding.ivProductPhoto)
    }
    /* End Interface ----------------------------------------------------------------------------- */

    /* Start Public ------------------------------------------------------------------------------ */

    fun setProduct(product: RalsaTixUiModel) {
        this.product = product

        // The reset comes first and the listener is attached last, so none of the setup steps in
        // between trigger a reprice.
        resetCounter()

        setProductPhoto(product.photoUrl)
        setProductInfo(product)
        setPriceInfo(product)
        setEnableDecreaseView(product)
        setCounterListener(product)
    }

    var buyButtonState: LoadingState
        get() = binding.btnBuy.buttonState
        set(value) { binding.btnBuy.buttonState = value }

    val quantity: Double
        get() = binding.counter.currentAmount

    var onBuyButtonClicked: (() -> Unit)? = null
    /* End Public -------------------------------------------------------------------------------- */

    /* Start Binding ----------------------------------------------------------------------------- */

    private fun setCounterListener(product: RalsaTixUiModel) {
        // The closure captures this product, so each later change is priced against the product
        // from the latest setProduct call.
        binding.counter.onCountChangeListener = { amount ->
            setEnableDecreaseView(product)
            setTotalPrice(calculatePrice(product, amount))
        }
    }

    /* End Binding ------------------------------------------------------------------------------- */

    companion object
}
