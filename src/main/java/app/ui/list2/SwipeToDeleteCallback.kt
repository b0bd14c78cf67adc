/*
 * Handles left swipes on list rows. While a row slides, it paints a colored strip behind the row
 * with a delete icon and label. When the swipe completes, it passes the row's adapter position to
 * onDelete. Dragging is disabled, and a subclass must override canSwipe, because the default
 * returns false and both drawing and deletion stop there. Paints, sizes and text are all resolved
 * from the context once, at construction.
 */
package app.ui.list2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.di2.AttrIds
import app.di2.Dimen
import app.di2.FontResources
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import app.ui.getColorFromAttr

// region Deletion
open class SwipeToDeleteCallback(
    context: Context,
    private val onDelete: ((Int) -> Unit)?,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    // region Notification
    private fun notifyDelete(position: Int) {
        // Holders already removed from the adapter report NO_POSITION, so those swipes are not
        // passed on.
        if (position != RecyclerView.NO_POSITION) {
            onDelete?.invoke(position)
        }
    }
    // endregion

    // region Rendering
    private fun clearSwipedArea(canvas: Canvas, itemView: View, dX: Float) {
        // dX is negative during a left swipe, so this spans from the swiped edge to the row's
        // right edge; for example, right 1080 and dX -200 clears x 880 to 1080.
        canvas.drawRect(
            itemView.right + dX,
            itemView.top.toFloat(),
            itemView.right.toFloat(),
            itemView.bottom.toFloat(),
            clearPaint
        )
    }
    // endregion

    // region Resources
    private val deleteIcon = ContextCompat.getDrawable(context, TutorialIconRes.ic_trash)
    /**
     * A missing drawable gives zero width and height, so the layout math below still works.
     */
    private val deleteIconWidth = deleteIcon?.intrinsicWidth ?: 0
    private val deleteIconHeight = deleteIcon?.intrinsicHeight ?: 0
    private val background = ColorDrawable(context.getColorFromAttr(AttrIds.colorSecondary))

    private val backgroundRect = RectF()
    private val backgroundPaint =
        Paint()
            .apply {
                color = context.getColorFromAttr(AttrIds.colorSurface)
                isAntiAlias = true
                style = Paint.Style.FILL_AND_STROKE
            }
    private val cornerRadius =
        context.resources
            .getDimension(Dimen.scan_and_go_swipe_to_delete_left_bounded_rect_radius)
    private val deleteText = context.getString(ResourceIds.action_delete)

    private val clearPaint =
        Paint()
            .apply {
                // CLEAR mode erases pixels instead of painting over them.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                isAntiAlias = true
            }
    private val textPaint =
        Paint()
            .apply {
                color = context.getColorFromAttr(AttrIds.colorOnSecondary)
                typeface = ResourcesCompat.getFont(context, FontResources.sf_pro)
                textSize =
                    context.resources
                        .getDimensionPixelSize(Dimen.scan_and_go_swipe_to_delete_text_size)
                        .toFloat()
                isAntiAlias = true
            }
    private val textVerticalMargin =
        context.resources
            .getDimensionPixelSize(Dimen.scan_and_go_swipe_to_delete_text_vertical_margin)
            .toFloat()
    private val textHorizontalMargin =
        context.resources
            .getDimensionPixelSize(Dimen.scan_and_go_swipe_to_delete_text_horizontal_margin)
            .toFloat()
    /**
     * Must stay below textPaint, because property initializers run top to bottom and measuring
     * needs the final typeface and size.
     */
    private val textHeight =
        Rect()
            .apply {
                textPaint.getTextBounds(deleteText, 0, deleteText.length, this)
            }
            .height()
    private val textWidth =
        Rect()
            .apply {
                textPaint.getTextBounds(deleteText, 0, deleteText.length, this)
            }
            .width()
    // endregion

    // region Callback
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        // Rows that may not swipe get no drawing at all, not even the superclass translation.
        if (!canSwipe(viewHolder)) {
            return
        }

        val itemView = viewHolder.itemView
        // The label is right-aligned, with its right edge textHorizontalMargin inside the row's
        // right edge.
        val textX = itemView.right - textHorizontalMargin - textWidth
        val backgroundLeft = itemView.right + dX.toInt()

        // Swipe was cancelled: wipe the area and let the item settle back
        if (dX == 0f && !isCurrentlyActive) {
            clearSwipedArea(c, itemView, dX)
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // Centers the stacked icon, margin and text vertically; for example, row height 200, text
        // 30, margin 10 and icon 40 give an offset of 60.
        val verticalOffset =
            (itemView.height - (textHeight + textVerticalMargin + deleteIconHeight)) / 2
        val textY =
            (itemView.bottom - verticalOffset).toFloat()

        // Despite the names, iconBottom is the icon's upper edge and iconTop its lower edge, which
        // matches the argument order of setBounds below.
        val iconBottom = textY - textHeight - textVerticalMargin - deleteIconHeight
        val iconTop = iconBottom + deleteIconHeight
        // Centers the icon horizontally over the label's midpoint.
        val iconLeft = itemView.right - textHorizontalMargin - textWidth / 2 - deleteIconWidth / 2
        val iconRight = iconLeft + deleteIconWidth

        background.setBounds(backgroundLeft, itemView.top, itemView.right, itemView.bottom)
        background.draw(c)
        c.drawText(deleteText, textX.toFloat(), textY, textPaint)
        deleteIcon?.setBounds(iconLeft.toInt(), iconBottom.toInt(), iconRight.toInt(), iconTop.toInt())
        deleteIcon?.draw(c)

        // A round rectangle centered on the strip's left edge and filled with the surface color
        // rounds that edge against the sliding row.
        backgroundRect.set(
            backgroundLeft.toFloat() - cornerRadius,
            itemView.top.toFloat(),
            backgroundLeft.toFloat() + cornerRadius,
            itemView.bottom.toFloat(),
        )

        c.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint)
        // The superclass call moves the row by dX, and the strip drawn above fills the space the
        // row uncovers.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Checked here as well as in onChildDraw, so rows that refuse swiping never reach
        // onDelete.
        if (!canSwipe(viewHolder)) {
            return
        }

        notifyDelete(viewHolder.adapterPosition)
    }

    // Whether the given item may be swiped away; subclasses decide
    @Suppress("UNUSED_PARAMETER")
    open fun canSwipe(viewHolder: RecyclerView.ViewHolder): Boolean = false
    // endregion
}
// endregion
