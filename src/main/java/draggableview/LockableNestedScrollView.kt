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
     * Callbacks fire even while scrolling is disabled, because dragging tracking ignores
     * scrollEnabled.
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
            // ACTION_CANCEL is not handled, so a cancelled gesture leaves dragging true and skips
            // onDragEnded.
            MotionEvent.ACTION_UP -> {
                dragging = false
                dragListener?.onDragEnded()
            }
        }
        return super.onTouchEvent(event)
    }
}
