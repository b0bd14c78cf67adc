package app.review.dialog

import app.dispatchers2.DispatchersProvider
import com.arkivanov.mvikotlin.core.store.Executor
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore

class ExecutorsFactory(
    private val dispatchersProvider: DispatchersProvider
) {

    /**
     * Returns a factory lambda rather than an executor, so the store can build a fresh executor
     * each time it asks for one.
     */
    fun createExecutor(): () -> Executor<InAppReviewDialogStore.Intent, InAppReviewDialogStore.Empty, InAppReviewDialogStore.State, InAppReviewDialogStore.Submit, InAppReviewDialogStore.Effect> =
        {
            ReviewDialogExecutor(dispatchersProvider = dispatchersProvider)
        }

}
