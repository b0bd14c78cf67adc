/*
 * Draws a horizontal row of CountdownView bars, one per story, with fixed-width spacers between
 * them, and tracks which bar is current. Setting storiesCount rebuilds the bars and gives each one
 * a callback. When a bar's countdown ends, its callback advances currentIndex and reports onNext,
 * or reports onComplete after the last bar. Most controls act on the bar at currentIndex, so
 * storiesCount should be positive before they are called.
 */
package com.redmadrobot.stories.stories.views.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import app.countdown.CountdownView

internal class StoriesProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Active bar index. onEnd and the skip methods keep it inside 0..progressBars.size-1, while
     * onStart and setStartStory assign it directly.
     */
    private var currentIndex: Int = 0
    private var complete: Boolean = false
    private val progressBars: MutableList<CountdownView> = mutableListOf()

    var storiesCount: Int = 0
        set(value) {
            field = value
            // Rebuilding drops the old bars and their progress, so callbacks must be attached
            // afterwards; currentIndex is left as it was.
            createBars()

            progressBars.forEachIndexed { index, countdownView ->
                countdownView.callback = createCallback(index)
            }
        }

    var storyProgressListener: StoryProgressListener? = null

    init {
        orientation = HORIZONTAL

        createBars()
    }

    private fun createBars() {
        progressBars.clear()
        removeAllViews()

        repeat(storiesCount) { index ->
            val progressBar = createBar()
            progressBars.add(progressBar)
            addView(progressBar)

            // spacers only go between bars, not after the last one
            if (index + 1 < storiesCount) {
                val spacer = createSpacer()
                addView(spacer)
            }
        }
    }

    private fun createBar(): CountdownView {
        return CountdownView(context).apply {
            id = generateViewId()
            layoutParams = barLayoutParams
        }
    }

    private fun createCallback(index: Int): CountdownView.CountdownListener {
        return object : CountdownView.CountdownListener {
            /**
             * Whichever bar starts becomes current, even if it is started out of order.
             */
            override fun onStart() {
                currentIndex = index
            }

            override fun onEnd() {
                // With 3 bars, ending bar 1 moves the index to 2 and calls onNext; ending bar 2
                // reaches 3, which is stepped back to 2 before onComplete.
                currentIndex++
                if (currentIndex <= progressBars.size - 1) {
                    storyProgressListener?.onNext()
                } else {
                    currentIndex--
                    complete = true
                    storyProgressListener?.onComplete()
                }
            }
        }
    }

    private fun createSpacer(): View = View(context).apply {
        layoutParams = spacerLayoutParams
    }

    fun pauseCurrent() {
        if (currentIndex < 0) {
            return
        }
        progressBars[currentIndex].pause()
    }

    fun skipToNext() {
        // Fills the current bar and steps forward, stopping at the last bar; the next bar is not
        // started.
        progressBars[currentIndex].finishProgress()
        currentIndex++
        if(currentIndex >= progressBars.size){
            currentIndex--
        }
    }

    fun skipToPrevious() {
        // Clears the current bar and steps back, stopping at 0; the earlier bar keeps its
        // progress.
        progressBars[currentIndex].resetProgress()
        currentIndex--
        if(currentIndex < 0){
            currentIndex++
        }
    }

    fun resetAll() {
        progressBars.forEach {
            it.cancelAnimation()
        }
    }

    fun resumeCurrent() {
        if (currentIndex < 0) {
            return
        }
        progressBars[currentIndex].resume()
    }

    fun startCurrent() {
        if(!progressBars[currentIndex].isPlaying){
            progressBars[currentIndex].start()
        }
    }



    fun setCurrentStoryDuration(duration: Long) {
        progressBars[currentIndex].duration = duration
    }

    fun setStartStory(position: Int) {
        // For example, position 2 of 4 fills bars 0 and 1 and clears bars 2 and 3.
        for (i in 0 until position) {
            progressBars[i].finishProgress()
        }
        for (i in position until progressBars.size) {
            progressBars[i].resetProgress()
        }
        currentIndex = position
    }

    fun resetCurrent() {
        progressBars[currentIndex].resetProgress()
    }

    interface StoryProgressListener {
        fun onComplete()
        fun onNext()
    }

    private companion object {
        /**
         * Zero width with weight 1 makes the bars split the width left over after the 16-pixel
         * spacers equally.
         */
        val barLayoutParams: LayoutParams = LayoutParams(
            0, LayoutParams.WRAP_CONTENT, 1F
        )

        val spacerLayoutParams: LayoutParams = LayoutParams(16, LayoutParams.WRAP_CONTENT)
    }
}
