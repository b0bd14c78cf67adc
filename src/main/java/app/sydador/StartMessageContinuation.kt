/*
 * Provides the success callback for loading the start message. The function returned by
 * onStartMessageLoaded wraps each loaded text in a ShowStartMessage change and emits it through
 * the executor it holds.
 */
package app.sydador

import app.sydador.SydaDorExecutorsFactory.SydaDorExecutor
import ru.caldefen.domain.feature.sydador.SydaDorStore

/**
 * `loadAndShowStartMessage` → onSuccess:
 *   startText -> emit(ShowStartMessage(startText))
 */
private class StartMessageContinuation(
    private val executor: SydaDorExecutor,
) : suspend (String) -> Unit {

    override suspend operator fun invoke(startText: String) {
        val change = SydaDorStore.Change.ShowStartMessage(startText)
        executor.emit(change)
    }
}

internal fun onStartMessageLoaded(executor: SydaDorExecutor): suspend (String) -> Unit = StartMessageContinuation(executor)
