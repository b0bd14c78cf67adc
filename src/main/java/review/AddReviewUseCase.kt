package review

import kotlinx.coroutines.CoroutineDispatcher
import app.api2.ReviewRepository
import app.domain.base.CoroutineUseCase

class AddReviewUseCase(
    private val reviewRemoteSource: ReviewRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<AddReviewUseCase.Params, Unit>(coroutineDispatcher) {

    /**
     * Rating and comment go to the repository unchanged, with no range check here; a null comment
     * is sent as an empty one.
     */
    data class Params(
        val article: String,
        val rating: Int,
        val comment: String?
    )

    override suspend fun execute(parameters: Params) {
        reviewRemoteSource.addReview(
            article = parameters.article,
            rating = parameters.rating,
            comment = parameters.comment.orEmpty()
        )
    }
}
