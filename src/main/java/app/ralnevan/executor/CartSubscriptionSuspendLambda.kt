package app.ralnevan.executor

import kotlinx.coroutines.flow.catch

// Подписка на состояние корзины: ошибки и новые состояния передаются в executor
internal suspend fun subscribeToCart(
    dependencies: RalneVanExecutorsFactory,
    executor: RalneVanExecutor,
) {
    // Errors from the stream are handed to the executor and end collection; states emitted before
    // the failure have already reached processCartState.
    dependencies.fetchJob.subscribe(Unit)
        .catch { error ->
            executor.processError(error)
        }
        .collect(executor::processCartState)
}
