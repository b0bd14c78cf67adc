/*
 * Scales a snackbar's content vertically in and out, and fills its title and body text. The
 * Material snackbar calls the two ContentViewCallback methods with a delay and a duration in
 * milliseconds. setTitle and setBody write straight to the inflated binding.
 */
package ru.caldefen.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SnackbarBinding
import com.google.android.material.snackbar.ContentViewCallback

public class CustomSnackbarView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: SnackbarBinding =
        SnackbarBinding.inflate(layoutInflater(), this, true)

    @SuppressLint("RestrictedApi")
    public override fun animateContentIn(delay: Int, duration: Int) {
        // Reset first so the grow always starts from zero height about the default center pivot;
        // the animator then starts by itself on the next frame.
        scaleY = 0f
        animate()
            .scaleY(1f)
            .setDuration(duration.toLong())
            .setStartDelay(delay.toLong())
    }

    @SuppressLint("RestrictedApi")
    public override fun animateContentOut(delay: Int, duration: Int) {
        // Same reset in reverse, so the shrink always begins from full size.
        scaleY = 1f
        animate()
            .scaleY(0f)
            .setDuration(duration.toLong())
            .setStartDelay(delay.toLong())
    }

    public fun setTitle(title: String) {
        binding.titleText.text = title
    }

    public fun setBody(body: String) {
        binding.bodyText.text = body
    }
}
