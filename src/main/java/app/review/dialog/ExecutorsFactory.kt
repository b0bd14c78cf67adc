/*
 * Supplies the store with a factory function that builds a new ReviewDialogExecutor over the
 * shared dispatchers.
 */
package app.review.dialog

import app.dispatchers2.AppDispatchers
import store2.StoreExecutor as Executor
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore

class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a lambda rather than an executor, so each invocation yields a separate instance.
     */
    fun createExecutor(): () -> Executor<InAppReviewDialogStore.Action, InAppReviewDialogStore.Empty, InAppReviewDialogStore.State, InAppReviewDialogStore.Message, InAppReviewDialogStore.Effect> =
        {
            ReviewDialogExecutor(dispatchersProvider = dispatchersProvider)
        }

}
