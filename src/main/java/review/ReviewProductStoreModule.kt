/*
 * Returns the review product store that the given factory creates, adding nothing of its own.
 */
package review

import ru.caldefen.domain.feature.review.store.ReviewProductStore

object ReviewProductStoreModule {
    fun create(
        factory: app.review.dialog.ReviewProductStoreFactory,
    ): ReviewProductStore {
        return factory.create()
    }
}
