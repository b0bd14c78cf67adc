/*
 * A view with a return button and a countdown bar that counts in milliseconds. The owner feeds
 * elapsed time through setProgress, and the view shows the remaining whole seconds. Disabling the
 * view hides it and resets the bar.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ScanAndGoReturnDeletedProductBinding
import java.util.concurrent.TimeUnit

class ZalmeLiaReturnDeletedProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ScanAndGoReturnDeletedProductBinding =
        ScanAndGoReturnDeletedProductBinding.inflate(layoutInflater(), this, true)

    var onReturn: (() -> Unit)? = null

    /**
     * The default of 5 × 1000 gives 5000. The setter changes only the bar's maximum, not
     * durationInSeconds.
     */
    var max: Int = TIMER_SECONDS * TIMER_UNIT
        set(value) {
            field = value
            binding.timer.max = value
        }

    /**
     * setProgress treats this value as milliseconds.
     */
    var durationInSeconds: Int = TIMER_SECONDS * TIMER_UNIT

    init {
        binding.returnButton.setOnClickListener {
            onReturn?.invoke()
        }
        binding.timer.max = TIMER_SECONDS * TIMER_UNIT
    }

    fun getProgress() = binding.timer.progress.toLong()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        visibility = if (enabled)
            VISIBLE
        else
            GONE

        // A disabled view is also GONE, and its bar restarts from zero.
        if (!isEnabled)
            binding.timer.setProgress(0f)
    }

    fun setProgress(value: Long) {
        binding.timer.setProgress(value)
        // Remaining time is truncated to whole seconds. For example, 5000 − 1800 = 3200 ms shows
        // "3".
        binding.timeLeftView.text =
            "${TimeUnit.MILLISECONDS.toSeconds(durationInSeconds - getProgress())}"
    }

    companion object {
        private const val TIMER_SECONDS: Int = 5
        private const val TIMER_UNIT: Int = 1000
    }
}
