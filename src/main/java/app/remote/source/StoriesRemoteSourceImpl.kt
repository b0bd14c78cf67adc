/*
 * Fetches stories for a region and city from StoriesApi and maps the response body to a list of
 * StoriesItem with StoriesMapper.
 */
package app.remote.source

import app.api.StoriesApi
import app.api2.StoriesService
import ru.caldefen.data.remote.request.stories.GetStoriesRequest
import ru.caldefen.domain.model.stories.StoriesItem
import app.mapper.StoriesMapper
import app.remote.config.getRequiredBody

/**
 * Stories remote source.
 */
class StoriesRemoteSourceImpl(
    private val storiesApiService: StoriesApi,
    private val mapper: StoriesMapper,
) : StoriesService {

    override suspend fun getStories(region: String, city: String): List<StoriesItem> {
        // Both arguments are Strings passed unchanged into GetStoriesRequest in the order region,
        // city, so a call site that swaps them still compiles.
        val response = storiesApiService.getStories(GetStoriesRequest(region, city))
        val body = response.getRequiredBody()
        return mapper.mapItems(body)
    }
}
