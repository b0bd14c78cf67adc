/*
 * Retrofit call that posts to the retry path with no arguments and returns only BasicResponse.
 */
package app.api

import ru.caldefen.data.remote.response.base.BasicResponse
import retrofit2.http.POST

interface FutureRetryApi {

    @POST("future/retry/")
    suspend fun retryFuture(): BasicResponse<Unit>

}
