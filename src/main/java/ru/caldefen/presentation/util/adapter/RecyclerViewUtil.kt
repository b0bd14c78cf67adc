/*
 * Helpers for horizontal RecyclerViews: they switch between an infinite and a plain linear layout
 * manager, center a chosen item, and attach an adapter that is released when the view tree's
 * lifecycle owner is destroyed.
 */
package ru.caldefen.presentation.util.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.caldefen.presentation.view.infinitelayoutmanager.InfiniteLayoutManager

fun RecyclerView.applyInfiniteLayoutFor(data: List<Any>) {
    // More than seven items selects the infinite manager, and seven or fewer selects a plain
    // linear one.
    setInfiniteLayoutManager(data.size > 7)
}

fun RecyclerView.setInfiniteLayoutManager(infinite: Boolean) {
    layoutManager = when {
        infinite && layoutManager !is InfiniteLayoutManager ->
            InfiniteLayoutManager(RecyclerView.HORIZONTAL, false)

        !infinite && layoutManager !is LinearLayoutManager ->
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        else -> return
    }
}

fun RecyclerView.scrollToItemCentered(position: Int) {
    val lm = layoutManager ?: return
    // Jump first so the target child exists, then shift it to the parent's center after layout in
    // the posted block.
    scrollToPosition(position)

    post {
        val child = lm.findViewByPosition(position) ?: return@post
        // For example, a child with left 500 and width 200, in a RecyclerView 800 wide, gives 600
        // minus 400, so it scrolls right by 200.
        val center = child.left + child.measuredWidth / 2 - width / 2
        scrollBy(center, 0)
    }
}

fun RecyclerView.bindAdapter(adapter: RecyclerView.Adapter<*>, binding: ViewBinding) {
    // If an adapter is already set, the passed one is ignored.
    if (this.adapter == null) {
        this.adapter = adapter
    }

    val owner = binding.root.findViewTreeLifecycleOwner()
    // If no lifecycle owner is found, no observer is added and the adapter is never cleared.
    owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            this@bindAdapter.adapter = null
            super.onDestroy(owner)
        }
    })
}
