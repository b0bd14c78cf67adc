/*
 * Checks that RatingBarView floors a requested rating to its step, caps it at its star count,
 * reports the result to its listener, and fills that many stars. Each star is a FrameLayout whose
 * second child holds the filled image, and filledLevels reads the drawable level of that image.
 */
package ru.caldefen.presentation.view.ratingbar

import android.widget.FrameLayout
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingBarViewTest {

    private val bar = RatingBarView(RuntimeEnvironment.getApplication())

    /** Level of each star's filled image: 10000 full, 0 empty. */
    private fun filledLevels() = (0 until bar.childCount).map {
        ((bar.getChildAt(it) as FrameLayout).getChildAt(1) as ImageView).drawable.level
    }

    @Test
    fun ratingIsFlooredToTheStepCappedAtTheStarsAndFillsThatManyStars() {
        var reported = -1f
        bar.setOnRatingChangeListener(object : RatingBarView.OnRatingChangeListener {
            override fun onRatingChanged(ratingBar: RatingBarView, rating: Float) {
                reported = rating
            }
        })

        // 2.7 is expected to floor to 2, so two stars are full and the other three are empty.
        bar.setRating(2.7f)
        assertEquals(2f, reported)
        assertEquals(listOf(10000, 10000, 0, 0, 0), filledLevels())

        // 9 is more than the five stars and is expected to be capped at 5, which fills all of
        // them.
        bar.setRating(9f)
        assertEquals(5f, reported)
        assertEquals(List(5) { 10000 }, filledLevels())
    }
}
