/*
 * Starting an edit only deletes the article's review through the repository; no review data is
 * read back, and nothing is returned to the caller.
 */
package review

import kotlinx.coroutines.CoroutineDispatcher
import app.api2.ReviewRepository
import app.domain.base.CoroutineUseCase

class StartEditReviewUseCase(
    private val reviewRemoteSource: ReviewRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<StartEditReviewUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(
        val article: String,
    )

    override suspend fun execute(parameters: Params) {
        reviewRemoteSource.deleteReview(parameters.article)
    }
}
