/*
 * Custom snackbar content with a message and a close button. The snackbar drives its show and hide
 * animations through the ContentViewCallback methods, which scale the view vertically from 0 to 1
 * on entry and from 1 to 0 on exit, using the given delay and duration.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding.ViewWarningInfoSnackbarBinding
import com.google.android.material.snackbar.ContentViewCallback

class WarningInfoSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {
    private val binding = ViewWarningInfoSnackbarBinding.inflate(layoutInflater(), this)

    private var closeAction: (() -> Unit)? = null

    fun setCloseAction(action: () -> Unit) {
        closeAction = action
    }

    fun setMessage(message: String) {
        binding.message.text = message
    }

    init {
        // Tapping close does nothing until setCloseAction has been called.
        binding.closeButton.setOnClickListener { closeAction?.invoke() }
    }

    override fun animateContentIn(startDelay: Int, duration: Int) {
        scaleY = 0F
        animate()
            .scaleY(1F)
            .setDuration(duration.toLong())
            .setStartDelay(startDelay.toLong())
    }

    override fun animateContentOut(startDelay: Int, duration: Int) {
        scaleY = 1F
        animate().scaleY(0F)
            .setDuration(duration.toLong())
            .setStartDelay(startDelay.toLong())
    }


}
