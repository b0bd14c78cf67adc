/*
 * Implements ReviewRepository on top of ReviewsApi. Each method builds a request, sends it and
 * passes the response through requireSuccess before anything else. Only getReviews also maps its
 * response, through ReviewMapper, into Reviews.
 */
package app.remote.source

import app.api.ReviewsApi
import app.api2.ReviewRepository
import app.mapper.ReviewMapper
import app.remote.config.requireNonEmptyWarnings
import app.remote.config.requireSuccess
import ru.caldefen.data.remote.request.review.GetReviewRequest
import ru.caldefen.data.remote.request.review.SetReviewRequest
import ru.caldefen.domain.model.review.Reviews

class ReviewRemoteSourceImpl(
    private val reviewsApiService: ReviewsApi,
    private val responseMapper: ReviewMapper,
) : ReviewRepository {

    override suspend fun getReviews(article: String, page: Int): Reviews {
        // requireSuccess runs before mapping, so responseMapper only sees responses that
        // passed that check.
        return reviewsApiService
            .getReviews(GetReviewRequest(article, page))
            .requireSuccess()
            .let(responseMapper::toReviews)
    }

    /**
     * The response is checked and then dropped, so callers learn only whether requireSuccess let
     * the call through.
     */
    override suspend fun addReview(article: String, rating: Int, comment: String) {
        reviewsApiService
            .setReview(SetReviewRequest(article, rating, comment))
            .requireSuccess()
    }

    /**
     * Removal is sent through startReviewEdit with a SetReviewRequest that carries only the
     * article.
     */
    override suspend fun deleteReview(article: String) {
        reviewsApiService
            .startReviewEdit(SetReviewRequest(article))
            .requireSuccess()
    }
}
