package app.lifecycle2

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.subscribe

/** Calls [Startable.start] and [Startable.stop] on the pair of [lifecycle] events chosen by [mode]. */
fun Startable.bindLifecycle(
  lifecycle: Lifecycle,
  mode: LifecycleMode
) = apply {
  // Each call adds another subscription, so binding the same Startable twice makes start and stop
  // run twice.
  when (mode) {
    LifecycleMode.CREATE_DESTROY -> lifecycle.subscribe(onCreate = this::start, onDestroy = this::stop)
    LifecycleMode.START_STOP -> lifecycle.subscribe(onStart = this::start, onStop = this::stop)
    LifecycleMode.RESUME_PAUSE -> lifecycle.subscribe(onResume = this::start, onPause = this::stop)
  }
}
