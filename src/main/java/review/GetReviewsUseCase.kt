/*
 * Fetches reviews for an article by passing the article and page number straight to the
 * repository, with no paging check, on the dispatcher handed to the CoroutineUseCase base.
 */
package review

import kotlinx.coroutines.CoroutineDispatcher
import app.api2.ReviewRepository
import ru.caldefen.domain.model.review.Reviews
import app.domain.base.CoroutineUseCase

class GetReviewsUseCase(
    private val reviewRemoteSource: ReviewRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetReviewsUseCase.Params, Reviews>(coroutineDispatcher) {

    data class Params(
        val article: String,
        val page: Int
    )

    override suspend fun execute(parameters: Params): Reviews {
        return reviewRemoteSource.getReviews(parameters.article, parameters.page)
    }
}
