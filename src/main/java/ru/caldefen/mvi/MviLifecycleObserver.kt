/*
 * Forwards each lifecycle event of the given owner to the matching binder call: create attaches,
 * destroy detaches, and start, resume, pause and stop map to the attached-state methods.
 */
package ru.caldefen.mvi

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class MviLifecycleObserver(
    private val binder: MviViewModel<*>,
    owner: LifecycleOwner
) : DefaultLifecycleObserver {

    init {
        // Registering in init means construction alone wires it up.
        owner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binder.attachLifecycle()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        binder.detachLifecycle()
    }

    override fun onPause(owner: LifecycleOwner) {
        binder.pauseAttached()
    }

    override fun onResume(owner: LifecycleOwner) {
        binder.resumeAttached()
    }

    override fun onStart(owner: LifecycleOwner) {
        binder.startAttached()
    }

    override fun onStop(owner: LifecycleOwner) {
        binder.stopAttached()
    }
}
