/*
 * Supplies the in-app review dialog store by handing construction entirely to the review dialog
 * store factory.
 */
package review

import app.review.dialog.ReviewDialogStoreFactory
import ru.caldefen.domain.feature.review.store.InAppReviewDialogStore

object InAppReviewDialogStoreModule {
    fun create(
        factory: ReviewDialogStoreFactory,
    ): InAppReviewDialogStore {
        return factory.create()
    }
}
