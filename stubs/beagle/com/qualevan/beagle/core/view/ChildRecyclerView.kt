// Stand-in for the debug panel's nested list view (the debug panel library is not served): a plain
// RecyclerView usable from layouts.
package com.qualevan.beagle.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs)
