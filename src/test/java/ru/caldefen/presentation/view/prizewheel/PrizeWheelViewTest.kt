/*
 * Checks PrizeWheelView's wheel geometry and the start of a spin under Robolectric. setRaffleItems
 * is expected to split 360 degrees evenly in list order, so four items give 90-degree arcs
 * starting at 0, 90, 180 and 270. The inner WheelView is found through ViewIds.wheelView, and a
 * spin counts as started when that view has an animation attached.
 */
package ru.caldefen.presentation.view.prizewheel

import app.di2.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrizeWheelViewTest {

    @Test
    fun prizesShareTheWheelEquallyInTheirOrder() {
        val view = PrizeWheelView(RuntimeEnvironment.getApplication())

        view.setRaffleItems(listOf("A", "B", "C", "D"))

        val arcs = view.findViewById<WheelView>(ViewIds.wheelView)!!.arcs
        assertEquals(listOf(0f, 90f, 180f, 270f), arcs.map { it.startAngle })
        assertEquals(listOf(90f, 90f, 90f, 90f), arcs.map { it.sweepAngle })
        assertEquals(listOf("A", "B", "C", "D"), arcs.map { it.label })
    }

    @Test
    fun spinningToTheLastPrizeStartsTheSpin() {
        val view = PrizeWheelView(RuntimeEnvironment.getApplication())
        view.setRaffleItems(listOf("A", "B", "C", "D"))

        // Index 3 is the last of the four prizes, the upper end of the valid range.
        view.spin(3, "CODE", null)

        assertNotNull(view.findViewById<WheelView>(ViewIds.wheelView)!!.animation)
    }
}
