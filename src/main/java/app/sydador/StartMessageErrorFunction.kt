/*
 * Provides the failure callback for loading the start message. The returned function passes each
 * error unchanged to the processError of the executor it holds.
 */
package app.sydador

import app.sydador.SydaDorExecutorsFactory.SydaDorExecutor
/**
 * Ссылка на `processError` исполнителя — обработчик ошибок в `loadAndShowStartMessage`.
 */
private class StartMessageErrorFunction(
    private val executor: SydaDorExecutor,
) : suspend (Throwable) -> Unit {

    override suspend operator fun invoke(throwable: Throwable) {
        executor.processError(throwable)
    }
}

internal fun onStartMessageFailed(executor: SydaDorExecutor): suspend (Throwable) -> Unit = StartMessageErrorFunction(executor)
