/*
 * A FrameLayout that shows an inflated progress bar filling linearly from zero to its max over
 * `duration` milliseconds. The progress bar's max always equals the duration, so one progress unit
 * is one millisecond. start() builds a new ProgressAnimation, stores it, and reports start and end
 * through `callback`. pause(), resume() and cancelAnimation() act on that stored animation and
 * keep `isPlaying` in step with it. resetProgress() and finishProgress() cancel the animation and
 * then set the bar to zero or to max.
 */
package app.countdown

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.stories.binding.PausableProgressBarBinding

class CountdownView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding = PausableProgressBarBinding.inflate(LayoutInflater.from(context))

    var callback: CountdownListener? = null

    var duration: Long = 7000
        set(value) {
            // The duration is capped at 60000 ms; for example, setting 90000 stores 60000 and sets
            // the bar's max to 60000. An animation that is already running keeps the end value it
            // captured when start() was called.
            field = minOf(value, 60000L)
            binding.progressBar.max = field.toInt()
        }

    var isPlaying: Boolean = false

    private var animation: ProgressAnimation? = null

    init {
        addView(binding.root)
        // The setter does not run for the property's initial value, so the default of 7000 must be
        // copied to the bar's max here.
        binding.progressBar.max = duration.toInt()
    }

    interface CountdownListener {
        fun onStart()
        fun onEnd()
    }

    fun resetProgress() {
        cancelAnimation()
        binding.progressBar.clearAnimation()
        binding.progressBar.progress = 0
    }

    fun finishProgress() {
        cancelAnimation()
        binding.progressBar.clearAnimation()
        binding.progressBar.progress = binding.progressBar.max
    }

    fun start() {
        // The end value is read from the bar's current max, which matches `duration` at this
        // point.
        val progressAnimation = ProgressAnimation(binding.progressBar, 0f, binding.progressBar.max.toFloat())
        progressAnimation.duration = duration
        progressAnimation.interpolator = LinearInterpolator()
        progressAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                callback?.onStart()
            }

            override fun onAnimationEnd(animation: Animation) {
                progressAnimation.setAnimationListener(null)
                isPlaying = false
                callback?.onEnd()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // fillAfter keeps the final transformation applied after the animation ends.
        progressAnimation.fillAfter = true
        // The animation is stored so that pause, resume and cancelAnimation can reach it.
        this.animation = progressAnimation
        isPlaying = true
        binding.progressBar.startAnimation(this.animation)
    }

    fun resume() {
        animation?.resume()
        isPlaying = true
    }

    fun pause() {
        animation?.pause()
        isPlaying = false
    }

    fun cancelAnimation() {
        animation = animation?.let {
            // Animation.cancel() dispatches onAnimationEnd, so detaching the listener first keeps
            // onEnd from firing on a cancel. The let block returns null, so the field is cleared
            // either way.
            it.setAnimationListener(null)
            it.cancel()
            null
        }
        isPlaying = false
    }

    inner class ProgressAnimation(
        private val progressBar: ProgressBar,
        private val from: Float,
        private val to: Float
    ) : Animation() {

        /**
         * True while paused, despite the name: pause() sets it and resume() clears it.
         */
        private var running = false
        /**
         * Starts at -1. Zero means a pause was just requested and the elapsed time is captured on
         * the next frame; after that it holds the milliseconds that had elapsed at the pause.
         */
        private var elapsedTime = -1L

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // Maps linearly onto the range; for example, from 0 to 7000 at interpolatedTime 0.5
            // gives progress 3500.
            val value = from + (to - from) * interpolatedTime
            progressBar.progress = value.toInt()
        }

        /**
         * For example, with startTime 1000 and a pause, the frame at 3000 records elapsedTime
         * 2000. A frame at 5000 then moves startTime to 3000, so progress stays at 2000 ms. After
         * resume, startTime stays shifted and the animation continues from there.
         */
        override fun getTransformation(currentTime: Long, outTransformation: Transformation?): Boolean {
            // While held, keep moving the start time forward so the progress stays where it was
            if (running && elapsedTime == 0L) {
                elapsedTime = currentTime - startTime
            }
            if (running) {
                startTime = currentTime - elapsedTime
            }
            return super.getTransformation(currentTime, outTransformation)
        }

        fun pause() {
            elapsedTime = 0
            running = true
        }

        fun resume() {
            running = false
        }
    }

    companion object
}
