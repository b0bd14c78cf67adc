/*
 * Holds two Essenty lifecycles: its own, resumed at construction and walked down to destroyed in
 * onCleared, and an attached one that callers drive step by step through the attach, start,
 * resume, pause, stop and detach methods.
 */
package ru.caldefen.mvi

import androidx.lifecycle.ViewModel
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry

abstract class MviViewModel<V : MviView<*, *>> : ViewModel() {

    // Жизненный цикл, привязанный к view; после detachLifecycle() создаётся заново
    private var attachedLifecycle: LifecycleRegistry? = null

    // Жизненный цикл самой ViewModel: активен от создания до onCleared()
    private val lifecycle = LifecycleRegistry().apply {
        onCreate()
        onStart()
        onResume()
    }

    fun getLifecycle(): Lifecycle = lifecycle

    open fun bindView(view: V) {}

    fun getAttachedLifecycle(): Lifecycle {
        if (null == attachedLifecycle) {
            attachedLifecycle =
                LifecycleRegistry()
        }

        return attachedLifecycle!!
    }

    /**
     * Moves the attached lifecycle to created, making one if needed; the start, resume, pause and
     * stop calls do nothing while it is null.
     */
    fun attachLifecycle() {
        attachedLifecycle =
            attachedLifecycle ?: LifecycleRegistry()
        attachedLifecycle?.onCreate()
    }

    /**
     * Nulling it makes the next attach or getAttachedLifecycle call use a fresh registry.
     */
    fun detachLifecycle() {
        attachedLifecycle?.onDestroy()
        attachedLifecycle = null
    }

    fun resumeAttached() {
        attachedLifecycle?.onResume()
    }

    fun pauseAttached() {
        attachedLifecycle?.onPause()
    }

    fun stopAttached() {
        attachedLifecycle?.onStop()
    }

    fun startAttached() {
        attachedLifecycle?.onStart()
    }

    override fun onCleared() {
        lifecycle.onPause()
        lifecycle.onStop()
        lifecycle.onDestroy()
        super.onCleared()
    }
}
