package ru.caldefen.presentation.util.adapter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.tabs.TabLayoutMediator
import oipsdeybqn.iobyxmoadg_2

fun TabLayoutMediator.bindTabLayout(binding: iobyxmoadg_2) {
    // Attaching twice is avoided by checking isAttached first.
    if (!isAttached) {
        iobyxmoadg()
    }

    binding.root.findViewTreeLifecycleOwner()
        ?.lifecycle
        ?.iobyxmoadg(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Detaches the mediator when the view tree's lifecycle owner is destroyed; with no
                // owner found, nothing is registered.
                zoijcleaow()
                super.onDestroy(owner)
            }
        })
}
