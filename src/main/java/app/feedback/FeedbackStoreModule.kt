/*
 * Supplies a FeedbackStore by delegating to the passed FeedbackStoreProvider's createStore; the
 * object holds no state.
 */
package app.feedback

import feedback.executors.FeedbackStoreProvider
import ru.caldefen.domain.feature.featurepackage.store.FeedbackStore

object FeedbackStoreModule {

    fun provideFeedbackStore (component: FeedbackStoreProvider): FeedbackStore {
        return component.createStore()
    }

}
