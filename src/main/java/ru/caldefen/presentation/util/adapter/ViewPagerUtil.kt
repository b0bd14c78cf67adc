/*
 * Sets a ViewPager2 adapter only when none is present, and clears it when the lifecycle owner of
 * the binding's root view is destroyed.
 */
package ru.caldefen.presentation.util.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding

fun ViewPager2.bindViewPager(adapter: RecyclerView.Adapter<*>, binding: ViewBinding) {
    if (this.adapter == null) {
        this.adapter = adapter
    }

    // This name shadows the parameter with the root view, and the owner lookup below starts from
    // it.
    val binding = binding.root

    // When no owner is found, nothing is registered and the adapter stays set.
    binding.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            this@bindViewPager.adapter = null
            super.onDestroy(owner)
        }
    })
}
