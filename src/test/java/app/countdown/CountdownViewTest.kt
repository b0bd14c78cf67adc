/*
 * Checks CountdownView through its first child, a ProgressBar. One test sets a duration above the
 * cap and expects 60 000 ms back on both the view and the bar's max. The other drives the bar's
 * animation by calling getTransformation at chosen times, so progress can be checked without real
 * time passing. In a 1000 ms run, progress is 400 at 400 ms, pause freezes it, and resume lets it
 * grow again.
 */
package app.countdown

import android.view.animation.Transformation
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CountdownViewTest {

    private val view = CountdownView(RuntimeEnvironment.getApplication())
    private val bar get() = view.getChildAt(0) as ProgressBar

    @Test
    fun durationIsCappedAtOneMinute() {
        view.duration = 90_000
        assertEquals(60_000L, view.duration)
        assertEquals(60_000, bar.max)
    }

    @Test
    fun pausedBarHoldsItsProgressUntilResumed() {
        view.duration = 1_000
        view.start()
        val animation = bar.animation
        val frame = Transformation()
        // The first call at time 0 fixes the animation's start time, so later times act as offsets
        // from it.
        animation.getTransformation(0, frame)
        animation.getTransformation(400, frame)
        assertEquals(400, bar.progress)

        view.pause()
        assertFalse(view.isPlaying)
        animation.getTransformation(500, frame)
        val held = bar.progress
        animation.getTransformation(800, frame)
        assertEquals(held, bar.progress)

        view.resume()
        assertTrue(view.isPlaying)
        animation.getTransformation(900, frame)
        assertTrue(bar.progress > held)
    }
}
