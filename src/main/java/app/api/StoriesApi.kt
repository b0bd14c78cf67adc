/*
 * Retrofit call that posts a GetStoriesRequest and returns the story list as StoriesListDto inside
 * BasicResponse.
 */
package app.api

import ru.caldefen.data.remote.request.stories.GetStoriesRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.stories.StoriesListDto
import retrofit2.http.Body
import retrofit2.http.POST

interface StoriesApi {

    @POST("stories/list/")
    suspend fun getStories(@Body body: GetStoriesRequest): BasicResponse<StoriesListDto>


}
