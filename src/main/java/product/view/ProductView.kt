/*
 * Renders the product detail sheet from each Model and turns user input into ProductEvent values.
 * The init block runs once per binding. It sets a minimum height for the sheet, adds a click
 * throttle to the buy button, forwards counter changes, and strikes through the old price. After
 * that, renderModel rewrites every widget from the model on each call. Nutrient rows are formatted
 * with the shared balanceFormatter inside a string resource. The photo falls back to a placeholder
 * when there is no URL.
 */
package product.view

import android.graphics.Paint
import android.os.SystemClock
import android.view.View
import androidx.core.view.isVisible
import app.binding.FragmentSpecificRestaurantProductBinding as ProductDetailBinding
import app.ui.loadImage
import kotlin.math.abs
import app.product.state.MeasureType
import resources.R
import ru.caldefen.presentation.view.ProductParameterViewNew
import ru.caldefen.presentation.view.getDisplayMetrics
import app.deeplink.StringFormatter
import ui.binding.BaseMviView

class ProductView(
    private val stringHelper: StringFormatter,
    binding: () -> ProductDetailBinding
) : BaseMviView<ProductDetailBinding, Model, ProductEvent>(binding) {

    private companion object {
        /**
         * Buy clicks less than 400 ms after the last accepted one are dropped.
         */
        private const val asyncThrottleIntervalMs = 400L
    }

    init {
        with(binding()) {
            val metrics = getDisplayMetrics(context)
            // The minimum height is half the display height, for example 2400 px tall gives 1200
            // px.
            val screenHeight = (metrics.heightPixels * abs(0.5)).toInt()
            rootContainer.minHeight = screenHeight

            buyButton.setOnClickListener(object : View.OnClickListener {

                // This field belongs to this single listener instance. It starts at 0, so the
                // first click passes once the elapsed-time clock is past 400 ms.
                private var lastClickTime = 0L

                // Ignores repeated clicks within the throttle interval
                override fun onClick(v: View?) {
                    val currentTime = SystemClock.elapsedRealtime()
                    // With an accepted click at 10000 ms, a click at 10300 is dropped (300 < 400)
                    // and a click at 10450 passes. Dropped clicks do not update lastClickTime, so
                    // they never extend the window.
                    if (currentTime - lastClickTime < asyncThrottleIntervalMs) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    emitEvent(ProductEvent.BuyClick)
                }
            })
            counter.apply {
                // Every count the counter widget reports is sent to the binder as CountChanged.
                onCountChangeListener = { count ->
                    emitEvent(ProductEvent.CountChanged(count))
                }
            }
            // OR-ing in the flag keeps the existing paint flags and adds the strikethrough.
            oldPriceText.paintFlags = oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * The loading indicator and the product containers follow separate flags, so both can show at
     * once if the model sets both.
     */
    override fun renderModel(binding: ProductDetailBinding, model: Model) {
        with(binding) {
            loading.root.isVisible = model.isLoading
            controlContainer.isVisible = model.productIsVisible
            scrollContainer.isVisible = model.productIsVisible
            bindImage(this, model.photoUrl)
            nameText.text = model.name
            descriptionText.visibility = if (model.descriptionIsVisible) View.VISIBLE
            else View.GONE
            descriptionText.text = model.description
            weightPerUnitText.isVisible = model.weightPerUnitIsVisible
            weightPerUnitText.text = model.weightFormatted
            pricePerUnitText.text = model.pricePerUnitWholePart
            pricePerUnitDecimalText.text = model.pricePerUnitDecimalPart
            totalPriceText.text = model.totalPriceWholePart
            totalPriceDecimalText.text = model.totalPriceDecimalPart
            // Energy uses the kilocalorie format, while proteins, fats and carbs share the
            // per-grams format.
            bindParameter(energyView, R.string.nutrients_in_kilocalories_format, model.energy, model.energyIsVisible)
            bindParameter(proteinsView, R.string.nutrients_per_grams_format, model.proteins, model.proteinsIsVisible)
            bindParameter(fatsView, R.string.nutrients_per_grams_format, model.fats, model.fatsIsVisible)
            bindParameter(carbsView, R.string.nutrients_per_grams_format, model.carbs, model.carbsIsVisible)
            counter.setDecreaseEnabled(model.enableDecrease)
            buyButton.buttonState = model.buyState
            // Amount, step, minimum and measure type are handed to the counter in one call, so it
            // never sees a mix of old and new values.
            updateCounter(
                vb = this,
                amount = model.amount,
                measType = model.measure,
                step = model.step,
                minAmount = model.minAmount
            )
        }
    }

    private fun updateCounter(
        vb: ProductDetailBinding,
        amount: Double,
        measType: MeasureType,
        step: Double,
        minAmount: Double
    ) {
        vb.counter.setParams(
            newAmount = amount,
            newStep = step,
            newMinAmount = minAmount,
            newMeasureType = measType
        )
    }

    private fun bindParameter(
        view: ProductParameterViewNew,
        stringResource: Int,
        value: Double,
        visibility: Boolean
    ) {
        // The value is still formatted and set when the row is hidden, so it is already current if
        // it becomes visible.
        view.isVisible = visibility
        val formatted = stringHelper.balanceFormatter.format(value)
        view.setValue(
            context.getString(
                stringResource,
                formatted
            )
        )
    }

    private fun bindImage(iv: ProductDetailBinding, photoUrl: String?) {
        // A null or empty URL shows the placeholder, which also replaces any photo loaded by an
        // earlier model.
        if (photoUrl.isNullOrEmpty())
            showPlaceholderImage(iv)
        else loadImage(iv, photoUrl)
    }

    private fun showPlaceholderImage(vb: ProductDetailBinding) {
        vb.photo.setImageResource(R.drawable.product_placeholder)
    }

    private fun loadImage(vb: ProductDetailBinding, photoUrl: String) {
        vb.photo.loadImage(photoUrl)
    }
}
