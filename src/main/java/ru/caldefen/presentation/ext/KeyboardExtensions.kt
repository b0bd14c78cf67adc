/*
 * Extension functions that switch a fragment's window soft-input mode while the fragment is
 * started, and report keyboard visibility from window insets. setSoftInputModeForFragment reads
 * the window's current mode once, then a lifecycle observer applies the requested mode on each
 * onStart and restores the saved mode on each onStop. setAdjustResize passes a combined flag value
 * through that path. The visibility listener calls its callback on every insets dispatch.
 */
package ru.caldefen.presentation.ext

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun Fragment.setSoftInputModeForFragment(mode: Int) {
    // Read once, when this function is called, not on each onStart; if there is no activity yet,
    // the default is what onStop restores later.
    val originalMode: Int = getSoftInputModeOrDefault(activity?.window)

    // Each call adds another observer that is never removed, so calling twice registers two
    // observers on the lifecycle.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            activity?.window?.setSoftInputMode(mode)
        }

        override fun onStop(owner: LifecycleOwner) {
            activity?.window?.setSoftInputMode(originalMode)
        }
    })
}

fun Fragment.setAdjustResize() {
    // Bitwise or merges the resize and always-visible flags into one int mode.
    setSoftInputModeForFragment(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
    )
}

fun View.setKeyboardVisibilityListener(code: (Boolean) -> Unit) {
    // A view holds a single insets listener, so this replaces any listener set on it earlier.
    ViewCompat.setOnApplyWindowInsetsListener(
        this
    ) { view: View, insets: WindowInsetsCompat ->
        applyImeInsets(code, view, insets)
    }
}

private fun applyImeInsets(
    code: (Boolean) -> Unit,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {

    code.invoke(insets.isVisible(WindowInsetsCompat.Type.ime()))
    // The insets are returned unchanged, so nothing is consumed here.
    return insets
}

/**
 * Falls back to the default only when the window is null.
 */
fun getSoftInputModeOrDefault(window: Window?, default: Int = 0x30): Int {
    return window?.getSoftInputMode() ?: default
}

fun Window.getSoftInputMode(): Int {
    return attributes.softInputMode
}
