/*
 * Declares reading reviews by page, adding one with an Int rating, and deleting, each keyed by
 * article.
 */
package app.api2

import ru.caldefen.domain.model.review.Reviews

interface ReviewRepository {

    suspend fun getReviews(article: String, page: Int): Reviews

    suspend fun addReview(article: String, rating: Int, comment: String)

    suspend fun deleteReview(article: String)
}
