/*
 * Checks under Robolectric that tapping a sponsor logo in SponsorLayoutView passes that sponsor to
 * onSponsorClicked, and that a second tap at the same clock instant is dropped. The test themes
 * the context, gives the view two sponsors, drains the main looper, then measures and lays out the
 * view so the RecyclerView has attached children to click. findList walks the view tree to reach
 * that list.
 */
package ru.caldefen.presentation.view

import android.view.ContextThemeWrapper
import android.view.View
import com.google.android.material.R as MaterialR
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.promotion.SponsorUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SponsorLayoutViewTest {

    @Test
    fun logoClickReportsItsSponsorAndAQuickRepeatIsDropped() {
        val view = SponsorLayoutView(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_Light)
        )
        val clicked = mutableListOf<String>()
        // Records the second SponsorUiModel argument, which the assertion reads as code, so
        // "first" stands for the first sponsor.
        view.onSponsorClicked = { clicked += it.code }
        view.setData(listOf(SponsorUiModel("1", "first"), SponsorUiModel("2", "second")))
        // Runs posted main-thread work so the list holds its items before the view is measured.
        ShadowLooper.idleMainLooper()
        // A 2000-pixel exact square is large enough to lay out the first item; without measure and
        // layout, getChildAt(0) would have no child to click.
        val spec = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 2000, 2000)

        val list = findList(view)
        // Moving the clock on before the first tap keeps it from being taken as a repeat. The two
        // taps that follow share one timestamp, so the second is expected to be ignored, while the
        // tap after another second counts again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        list.getChildAt(0).performClick()
        list.getChildAt(0).performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        list.getChildAt(0).performClick()

        assertEquals(listOf("first", "first"), clicked)
    }

    /**
     * Depth-first search for the first RecyclerView. A leaf view fails the ViewGroup cast, and a
     * group with no list makes firstNotNullOf throw; runCatching turns both into null, so the
     * search moves on to the next sibling.
     */
    private fun findList(view: View): RecyclerView =
        if (view is RecyclerView) view
        else (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf {
            runCatching { findList(view.getChildAt(it)) }.getOrNull()
        }
}
