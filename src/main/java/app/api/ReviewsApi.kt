/*
 * Retrofit interface for reviews. SetReview and startReviewEdit take the same SetReviewRequest and
 * differ only in path, so the same request object can be sent to either. Both return a Unit
 * payload, while getReviews returns ReviewsDto.
 */
package app.api

import ru.caldefen.data.remote.request.review.GetReviewRequest
import ru.caldefen.data.remote.request.review.SetReviewRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.review.ReviewsDto
import retrofit2.http.Body
import retrofit2.http.POST

interface ReviewsApi {

    @POST("reviews/list/")
    suspend fun getReviews(@Body request: GetReviewRequest): BasicResponse<ReviewsDto>

    @POST("reviews/set/")
    suspend fun setReview(@Body request: SetReviewRequest): BasicResponse<Unit>

    @POST("reviews/start_edit/")
    suspend fun startReviewEdit(@Body request: SetReviewRequest): BasicResponse<Unit>

}
