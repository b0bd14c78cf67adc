package draggableview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface DragListener {
        fun onDragStarted()
        fun onDragEnded()
    }

    private var scrollEnabled = true
    private var dragging = false
    private var dragListener: DragListener? = null

    /**
     * Only an Activity context is checked, so a wrapped context leaves the listener null.
     */
    init {
        // The hosting Activity receives drag callbacks if it implements DragListener
        (context as? Activity)?.run {
            dragListener = this as? DragListener
        }
    }

    fun setScrollEnabled(enabled: Boolean) {
        this.scrollEnabled = enabled
    }

    /**
     * When locked, children always receive the touch stream instead of this view claiming it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (!scrollEnabled) false else super.onInterceptTouchEvent(ev)

    /**
     * Dragging tracking ignores scrollEnabled, but while scrolling is disabled the touch
     * stream is not consumed or scrolled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // The flag ensures onDragStarted fires once per gesture, not per move.
                if (!dragging) {
                    dragging = true
                    dragListener?.onDragStarted()
                }
            }
            // A cancelled gesture ends the drag the same way as lifting the finger.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                dragListener?.onDragEnded()
            }
        }
        return scrollEnabled && super.onTouchEvent(event)
    }
}
