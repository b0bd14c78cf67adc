/*
 * Tests findTargetSnapPosition of SnapHelperAttacher on a horizontal RecyclerView that is measured
 * and laid out by hand, so the layout manager has real child views without an activity.
 * laidOutList builds a fresh list for each call. Each test then asks for a snap target with a
 * given x and y fling velocity.
 */
package app.scroll

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SnapHelperAttacherTest {

    private val context = RuntimeEnvironment.getApplication()
    private val snapHelper = SnapHelperAttacher()

    /** Ten items 100 px wide in a list 250 px wide: items 0, 1 and 2 show, item 1 in the middle. */
    private fun laidOutList(): LinearLayoutManager {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val list = RecyclerView(context)
        list.layoutManager = layoutManager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(100, 100)
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

            override fun getItemCount() = 10
        }
        // An exact measure and layout at 250 by 100 px make the layout manager create and place
        // its children now. Items 0 to 2 fit, because 3 × 100 ≥ 250.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 250, 100)
        return layoutManager
    }

    @Test
    fun flingDirectionPicksTheEdgeItem() {
        val layoutManager = laidOutList()
        // An x velocity of 6 picks the rightmost shown item, 2. An x velocity of -6 picks item 0
        // even with a y velocity of 900.
        assertEquals(2, snapHelper.findTargetSnapPosition(layoutManager, 6, 0))
        assertEquals(0, snapHelper.findTargetSnapPosition(layoutManager, -6, 900))
    }

    @Test
    fun flingAtTheThresholdSnapsToTheCentredItem() {
        // Velocity 5 stays on the centred item 1, while 6 in the test above already moves to the
        // edge item.
        assertEquals(1, snapHelper.findTargetSnapPosition(laidOutList(), 5, 0))
    }

    @Test
    fun otherLayoutManagersHaveNoTarget() {
        // A StaggeredGridLayoutManager, not a LinearLayoutManager, gets NO_POSITION even for an x
        // velocity of 10.
        val layoutManager = StaggeredGridLayoutManager(1, RecyclerView.VERTICAL)
        assertEquals(RecyclerView.NO_POSITION, snapHelper.findTargetSnapPosition(layoutManager, 10, 0))
    }
}
