/*
 * A round assistant button whose look follows buttonState. Each assigned state is mapped to a mix
 * of background, icon, spinner and Lottie animation. animateLevel separately scales the icon to
 * match the speech volume. The Lottie animation pauses while the icon scales and resumes when the
 * scale ends.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import app.binding.AssistantButtonBinding
import resources.R
import voiceassistant3.VolumeLevel

class AssistantButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AssistantButtonBinding.inflate(layoutInflater(), this, true)

    /**
     * The initializer does not run the setter, so the views keep their layout defaults until the
     * first assignment.
     */
    var buttonState = AssistantButtonState.PAUSE
        set(value) {
            field = value
            applyState(value)
        }

    private fun applyState(state: AssistantButtonState) {
        when (state) {
            AssistantButtonState.DISABLE -> showDisabled()
            AssistantButtonState.PAUSE -> showButton(R.drawable.ic_assistant)
            AssistantButtonState.PROGRESS -> showProgress()
            AssistantButtonState.RECORD -> showButton(R.drawable.ic_assistant_record, showAnimation = true)
            AssistantButtonState.SPEAK -> showButton(R.drawable.ic_assistant, showAnimation = true)
        }
    }

    /**
     * Stays enabled but hides the icon and background, so only the spinner shows.
     */
    private fun showProgress() {
        isEnabled = true
        binding.backgroundDefault.isInvisible = true
        binding.progressAnimation.setProgressAnimating(false)
        binding.progressBar.isVisible = true
        binding.icon.isInvisible = true
    }

    /**
     * Enables the button and shows the given icon, with the animation running only for RECORD and
     * SPEAK.
     */
    private fun showButton(iconResId: Int, showAnimation: Boolean = false) {
        isEnabled = true
        binding.backgroundDefault.isVisible = true
        binding.icon.setIconResource(iconResId)

        binding.progressAnimation.setProgressAnimating(showAnimation)

        binding.progressBar.isGone = true
    }

    /**
     * Disables taps and shows only the disabled icon, with no background, spinner or animation.
     */
    private fun showDisabled() {
        isEnabled = false
        binding.backgroundDefault.isInvisible = true
        binding.progressAnimation.setProgressAnimating(false)
        binding.progressBar.isGone = true
        binding.icon.setIconResource(R.drawable.ic_assistant_disable)
    }

    // Shows and runs the animation, or hides and stops it
    private fun LottieAnimationView.setProgressAnimating(isAnimating: Boolean) {
        // Invisible rather than gone, so the animation view keeps its space and the layout does
        // not shift.
        isInvisible = !isAnimating
        if (isAnimating) {
            playAnimation()
        } else {
            pauseAnimation()
        }
    }

    private fun ImageView.setIconResource(iconResId: Int) {
        isVisible = true
        setImageResource(iconResId)
    }

    /**
     * Louder input gives a larger icon: SILENT scales it to 1.05 and LOUD to 1.15, while DEFAULT
     * shrinks it to 0.95.
     */
    fun animateLevel(level: VolumeLevel) {
        val targetScale = when (level) {
            VolumeLevel.DEFAULT -> SCALE_SPEAK_DEFAULT
            VolumeLevel.SILENT -> SCALE_SPEAK_SILENT
            VolumeLevel.LOUD -> SCALE_SPEAK_LOUD
        }

        // Compares with the current scaleX, so repeated reports of the same level do not restart
        // the animation.
        if (targetScale != binding.icon.scaleX) {
            // Stops any scale still running, so the new one starts from the icon's current size.
            binding.icon.animate().cancel()
            // The animation is paused for the scale and resumed by the end action below.
            binding.progressAnimation.pauseAnimation()

            binding.icon.animate()
                .withEndAction { binding.progressAnimation.resumeAnimation() }
                .scaleY(targetScale)
                .scaleX(targetScale)
                .start()
        }
    }

    companion object {
        private const val SCALE_SPEAK_DEFAULT = 0.95f
        private const val SCALE_SPEAK_SILENT = 1.05f
        private const val SCALE_SPEAK_LOUD = 1.15f
    }

    /**
     * Copies the enabled flag onto the icon so that both views report the same state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.icon.isEnabled = enabled
    }

    enum class AssistantButtonState {
        PAUSE,
        RECORD,
        PROGRESS,
        DISABLE,
        SPEAK,
    }
}
