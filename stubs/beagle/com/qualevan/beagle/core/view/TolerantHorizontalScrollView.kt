// Stand-in for the debug panel's horizontal scroll view (the debug panel library is not served): a
// plain HorizontalScrollView usable from layouts.
package com.qualevan.beagle.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class TolerantHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs)
