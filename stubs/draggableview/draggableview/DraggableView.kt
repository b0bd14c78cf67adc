// Stands in for the draggable (swipe-to-dismiss) container view library, which is not served:
// a plain FrameLayout that holds its children; it does not follow drags.
package draggableview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DraggableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
