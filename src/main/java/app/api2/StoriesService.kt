package app.api2

import ru.caldefen.domain.model.stories.StoriesItem

/**
 * Stories service
 */
interface StoriesService {
    /**
     * Get stories list
     */
    suspend fun getStories(region: String, city: String): List<StoriesItem>
}
