// Stand-in for the debug panel's media preview view (the debug panel library is not served): a
// plain FrameLayout usable from layouts.
package com.qualevan.beagle.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
