/*
 * Draws horizontal lines between cart rows in a RecyclerView and sets the spacing around each row.
 * getItemOffsets gives header rows the content margin on every side, other rows side and bottom
 * margins, and the final row none. onDraw then draws each line at the bottom of a row's bottom
 * gap. Both callbacks look up rows through the adapter's item list, so child adapter positions
 * must index that list.
 */
package app.recycler

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.di2.Dimen
import app.voiceassistant.cart.VoiceAssistantCartItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class DividerItemDecoration(
    dividerColor: Int,
    dividerStrokeWidth: Float,
) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        strokeWidth = dividerStrokeWidth
    }

    /**
     * Checked before the RecyclerView's own adapter in resolveAdapter.
     */
    private var adapter: AsyncListDifferDelegationAdapter<*>? = null

    /**
     * Maps RecyclerView.NO_POSITION to null so callers can bail out with ?: or ?.let when a child
     * has no adapter position.
     */
    private fun Int.noZero() =
        takeUnless { it == RecyclerView.NO_POSITION }

    private fun RecyclerView.findAdapterPosition(child: View) =
        getChildAdapterPosition(child)
            .noZero()

    private fun needsDivider(
        recyclerView: RecyclerView,
        view: View,
        adapter: AsyncListDifferDelegationAdapter<*>,
    ): Boolean {
        val currentAdapterPosition = recyclerView.findAdapterPosition(view)
        val currentItem = currentAdapterPosition?.let { position ->
            adapter.items[position]
        }
        // True only for an available or unavailable row that is followed by a row which is not a
        // header. The !! cannot throw: a null position gives a null item, so the is-check fails
        // and && stops evaluation first.
        return (currentItem is VoiceAssistantCartItem.UnavailableItem || currentItem is VoiceAssistantCartItem.AvailableItem) &&
            currentAdapterPosition!! < adapter.items.size - 1 &&
            adapter.items[currentAdapterPosition + 1] !is VoiceAssistantCartItem.HeaderItem
    }

    /**
     * Null when neither source is an AsyncListDifferDelegationAdapter, which makes both callbacks
     * do nothing.
     */
    private fun RecyclerView.resolveAdapter() =
        this@DividerItemDecoration.adapter ?: (adapter as? AsyncListDifferDelegationAdapter<*>)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val adapter = parent.resolveAdapter() ?: return
        val currentAdapterPosition = parent.findAdapterPosition(view) ?: return
        val currentItem = adapter.items[currentAdapterPosition]

        val resources = parent.resources
        val contentMargin = resources.getDimensionPixelSize(Dimen.content_margin_16)

        when {
            // Checked first, so a header in the last position also gets no offsets.
            currentAdapterPosition == adapter.items.size - 1 -> {
                // no offsets for the last item
                outRect.setEmpty()
            }

            currentItem is VoiceAssistantCartItem.HeaderItem -> {
                outRect
                    .apply {
                        left = contentMargin
                        right = contentMargin
                        top = resources.getDimensionPixelSize(Dimen.content_margin_16)
                        bottom = resources.getDimensionPixelSize(Dimen.content_margin_16)
                    }
            }

            else -> {
                outRect
                    .apply {
                        left = contentMargin
                        right = contentMargin
                        top = 0
                        bottom = resources.getDimensionPixelSize(Dimen.content_margin_16)
                    }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.resolveAdapter()

        if (adapter != null) {
            // Extends past the padding on both sides so the line runs edge to edge.
            val startOffset = -parent.paddingLeft
            val endOffset = parent.width + parent.paddingRight
            val contentMargin = parent.resources.getDimensionPixelSize(Dimen.content_margin_16)
            parent.children.forEach { view ->
                if (needsDivider(parent, view, adapter)) {
                    val params = view.layoutParams as RecyclerView.LayoutParams
                    // For example, bottom 200, bottomMargin 0 and a content margin of 48 px give y
                    // = 248, the boundary with the next row, which is never a header here and so
                    // has a top offset of 0.
                    val dividerHeightOffset = view.bottom + params.bottomMargin + contentMargin
                    c.drawLine(
                        startOffset.toFloat(),
                        dividerHeightOffset.toFloat(),
                        endOffset.toFloat(),
                        dividerHeightOffset.toFloat(),
                        dividerPaint,
                    )
                }
            }
        }
    }
}
