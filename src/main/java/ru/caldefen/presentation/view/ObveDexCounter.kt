/*
 * Provides a quantity stepper view that inflates a counter layout into itself and shows the
 * current amount with a minus and a plus button. Button taps do not change the amount; each tap
 * only invokes the matching callback, and the caller is expected to write the new value back
 * through amount. Each button has its own 400 ms tap filter. Writing amount clamps it and redraws
 * the label, so stringHelper must be assigned before the first write.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import app.binding.ProductCounterBinding
import res.R
import app.deeplink.StringFormatter as PriceTextFormatter

class ObveDexCounter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ObveDexCounterBase(context, attrs, defStyleAttr) {

    private val binding = ProductCounterBinding.inflate(layoutInflater(), this, true)

    var onDecreaseAmountClicked: (() -> Unit)? = null
    var onIncreaseAmountClicked: (() -> Unit)? = null

    /**
     * Read by updateDisplay on every amount write; writing amount before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stringHelper: PriceTextFormatter

    /**
     * The initial 1.0 bypasses the setter, so nothing is drawn until amount is first written.
     */
    var amount: Double = 1.0
        set(value) {
            // Floors the value at 1.0, so 0.5 or -3.0 become 1.0 while 2.5 is kept unchanged.
            field = if (value < 1.0) 1.0 else value
            updateDisplay(field)
        }

    init {
        // Taps closer than 400 ms to the previous accepted one are ignored
        var lastDecreaseClickTime = 0L
        // The timestamp starts at 0 and elapsedRealtime counts from boot, so the first tap
        // normally passes the filter.
        binding.btnMinusQuantity.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // For example, if the last accepted tap was at 10000 ms, a tap at 10300 ms is dropped
            // and a tap at 10450 ms fires.
            if (elapsedRealtime - lastDecreaseClickTime < 400L) return@setOnClickListener
            lastDecreaseClickTime = SystemClock.elapsedRealtime()
            onDecreaseAmountClicked?.invoke()
        }
        var lastIncreaseClickTime = 0L
        binding.btnPlusQuantity.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (elapsedRealtime - lastIncreaseClickTime < 400L) return@setOnClickListener
            lastIncreaseClickTime = SystemClock.elapsedRealtime()
            onIncreaseAmountClicked?.invoke()
        }
    }

    private fun updateDisplay(amount: Double) {
        binding.btnMinusQuantity.setImageResource(
            if (amount == 1.0) R.drawable.ic_delete_product
            else R.drawable.ic_minus_product
        )
        binding.tvAmount.text = context.getString(
            R.string.measure_amount_format,
            stringHelper.countFormatter.format(amount)
        )
    }

    companion object
}
