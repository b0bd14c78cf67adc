/*
 * Attaches a TabLayoutMediator once and detaches it when the lifecycle owner found from the
 * binding's root view is destroyed.
 */
package ru.caldefen.presentation.util.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.tabs.TabLayoutMediator
import androidx.viewbinding.ViewBinding

fun TabLayoutMediator.bindTabLayout(binding: ViewBinding) {
    // attach throws if the mediator is already attached, so repeated calls are skipped here.
    if (!isAttached) {
        attach()
    }

    binding.root.findViewTreeLifecycleOwner()
        ?.lifecycle
        ?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                detach()
                super.onDestroy(owner)
            }
        })
}
