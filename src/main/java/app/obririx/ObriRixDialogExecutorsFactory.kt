package app.obririx

import app.dispatchers2.AppDispatchers
import review.AddReviewUseCase
import review.StartEditReviewUseCase
import ru.caldefen.domain.feature.obririx.store.ObriRixDialogStore
import store2.StoreExecutor

class ObriRixDialogExecutorsFactory(
    private val addReviewUseCase: AddReviewUseCase,
    private val dispatchersProvider: AppDispatchers,
    private val startEditReviewUseCase: StartEditReviewUseCase,
) {

    /**
     * Returns a factory rather than one executor, so each call builds a fresh
     * ObriRixDialogExecutor sharing the same use cases and dispatchers; no executor instance
     * is reused between calls.
     */
    fun create(): () -> StoreExecutor<
        ObriRixDialogStore.Intent,
        ObriRixDialogStore.Navigation,
        ObriRixDialogStore.State,
        ObriRixDialogStore.Event,
        ObriRixDialogStore.Label,
        > = {
        ObriRixDialogExecutor(
            addReviewUseCase = addReviewUseCase,
            startEditReviewUseCase = startEditReviewUseCase,
            dispatchers = dispatchersProvider,
        )
    }
}
