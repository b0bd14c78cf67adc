/*
 * Two-position switch between AMOUNT and WEIGHT. A tap on the mask view flips measure, whose
 * setter moves the button to the start edge for AMOUNT or to the end edge otherwise, and then
 * listener is notified. Assigning measure from code moves the button too but never calls listener.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.binding.QuantityTypeToggleBinding
import app.product.state.MeasureType

class MeasureTypeToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = QuantityTypeToggleBinding.inflate(layoutInflater(), this, true)
    /**
     * The initializer bypasses the setter, so the button keeps its XML position until measure is
     * first assigned.
     */
    var measure: MeasureType = MeasureType.WEIGHT
        set(value) {
            field = value
            updateToggleLayout()
        }
    var listener: ((MeasureType) -> Unit)? = null

    val currentMeasure: MeasureType
        get() = measure

    init {
        binding.maskView.setOnClickListener {
            toggleMeasure()
        }
    }

    private fun toggleMeasure() {
        // The setter also moves the button to the matching side.
        measure = when (measure) {
            // BOTH flips to AMOUNT, the same as WEIGHT does.
            MeasureType.AMOUNT -> MeasureType.WEIGHT
            else -> MeasureType.AMOUNT
        }
        listener?.invoke(measure)
    }

    private fun updateToggleLayout() {
        val layoutParams = binding.buttonView.layoutParams as LayoutParams
        when (currentMeasure) {
            MeasureType.AMOUNT -> {
                layoutParams.removeRule(ALIGN_PARENT_END)
                // -1 is RelativeLayout.TRUE. The opposite rule is removed first because a view
                // aligned to both parent edges would stretch between them.
                layoutParams.addRule(ALIGN_PARENT_START, -1)
            }
            else -> {
                layoutParams.removeRule(ALIGN_PARENT_START)
                layoutParams.addRule(ALIGN_PARENT_END, -1)
            }
        }
        // Setting the params again makes the button request a new layout, so the move shows on
        // screen.
        binding.buttonView.layoutParams = layoutParams
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Taps land on maskView, so disabling it is what stops toggling.
        binding.maskView.isEnabled = enabled
    }
}
