/*
 * Delegate that creates a view object through the factory on first read and caches it until the
 * fragment's view lifecycle is destroyed. When the fragment is created it watches
 * viewLifecycleOwnerLiveData and, for each new view lifecycle, adds an observer that clears the
 * cache on destroy, so the next read builds a fresh view.
 */
package ru.caldefen.mvi

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewProperty<V : MviView<*, *>>(
    fragment: Fragment,
    private val viewFactory: () -> V
) : ReadOnlyProperty<Fragment, V> {
    private var cachedView: V? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment, { lifecycleOwner ->
                    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            cachedView = null
                        }
                    })
                })
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        return cachedView ?: run {
            val lifecycle = thisRef.viewLifecycleOwner.lifecycle
            // DESTROYED is the only state below INITIALIZED, so this fails only after the view
            // lifecycle has been destroyed.
            check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                "Should not attempt to get viewImpl when Fragment views are destroyed."
            }
            viewFactory.invoke()
                .also { cachedView = it }
        }
    }
}
