// Stands in for the swipe library's row layout (com.aitsuki:swipe is not served): a plain frame.
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
