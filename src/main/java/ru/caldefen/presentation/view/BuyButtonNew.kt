/*
 * A buy button that changes its look with buttonState. Only READY and DONE show the title and
 * leave the button enabled. PROGRESS shows the spinner, and UNDEFINED shows neither the title nor
 * the spinner.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.binding.BuyButtonBinding

class BuyButtonNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BuyButtonBinding.inflate(layoutInflater(), this, true)

    /**
     * The setter applies each state, but the UNDEFINED initializer is not applied until the first
     * assignment.
     */
    var buttonState = LoadingState.UNDEFINED
        set(value) {
            field = value
            applyState(value)
        }

    private fun applyState(state: LoadingState) {
        when (state) {
            LoadingState.READY, LoadingState.DONE -> {
                // The spinner is hidden by alpha instead of visibility, so it keeps its place in
                // the layout.
                binding.progressBar.alpha = 0f
                binding.titleText.visibility = View.VISIBLE
                isEnabled = true
            }
            LoadingState.PROGRESS -> {
                binding.progressBar.alpha = 1f
                binding.titleText.visibility = View.GONE
                isEnabled = false
            }
            LoadingState.UNDEFINED -> {
                binding.progressBar.alpha = 0f
                binding.titleText.visibility = View.GONE
                isEnabled = false
            }
        }
    }

    /**
     * Copies the enabled flag onto the inner root and title so that their state matches the
     * button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        binding.titleText.isEnabled = enabled
    }

    companion object
}
