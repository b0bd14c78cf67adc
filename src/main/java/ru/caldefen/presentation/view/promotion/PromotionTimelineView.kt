/*
 * A row of equal-weight segments with dividers between them. Setting itemCount throws away and
 * recreates the segment views. Setting selectedItem tints segments 0 through the selected index
 * with the styled selected colour and tints the rest with colorTextIcons4. Rebuilt segments are
 * not re-tinted, so itemCount has to be set before selectedItem for the tint to show.
 */
package ru.caldefen.presentation.view.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.di2.AttrIds
import app.di2.StyleableIds
import app.di2.TutorialIconRes
import app.ui.setBackgroundTintFromAttr

class PromotionTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var selectedItem: Int = 0
        set(value) {
            field = value
            updateSelection(value)
        }

    var itemCount: Int = 0
        set(value) {
            field = value
            rebuildItems(value)
        }

    /**
     * Holds an attribute id, not a resolved colour, and is passed to setBackgroundTintFromAttr the
     * same way as the unselected AttrIds value.
     */
    private var selectedColor: Int = AttrIds.colorOnSurface

    init {
        // Dividers appear only between segments, never before the first or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, TutorialIconRes.shape_timeline_item_divider)

        readStyledAttributes(attrs = attrs)
    }

    private fun readStyledAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, StyleableIds.PromotionTimelineView).apply {
            selectedColor = getResourceId(
                StyleableIds.PromotionTimelineView_selected_color,
                AttrIds.colorOnSurface
            )
            // The TypedArray must be recycled after reading, and the id is copied out before this
            // call.
            recycle()
        }
    }

    private fun rebuildItems(count: Int) {
        removeAllViews()

        // A count of zero or a negative count leaves the row empty.
        repeat(count) {
            addView(createItemView())
        }
    }

    // Every item up to and including the selected one gets the selected colour
    private fun updateSelection(selected: Int) {
        // With five segments and selected = 2, indices 0, 1 and 2 take selectedColor and indices 3
        // and 4 take colorTextIcons4. A selection of -1 leaves every segment unselected.
        children.forEachIndexed { index, view ->
            view.setBackgroundTintFromAttr(
                if (index <= selected) selectedColor else AttrIds.colorTextIcons4
            )
        }
    }

    private fun createItemView(): View =
        View(context).apply {
            setBackgroundResource(TutorialIconRes.shape_promo_timeline)

            // Each segment has weight 1, so all segments share the layout's free space equally.
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
        }

    companion object
}
