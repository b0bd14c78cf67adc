// Stands in for the swipe library's list (com.aitsuki:swipe is not served): a plain RecyclerView.
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs)
