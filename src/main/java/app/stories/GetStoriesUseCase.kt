/*
 * Fetches stories for a city, trims the stored viewed-story ids to those the service still
 * returns, and saves that trimmed list back. The stories are then sorted by the comparator and
 * each item's isViewed flag is set from the trimmed list.
 */
package app.stories

import app.api2.StoriesService
import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.stories.StoriesItem

class GetStoriesUseCase(
    private val storiesRemoteSource: StoriesService,
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetStoriesUseCase.Params, List<StoriesItem>>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): List<StoriesItem> {
        val stories =
            storiesRemoteSource.getStories(parameters.city.region, parameters.city.name)

        val storiesIds = stories.map { it.id }
        val viewedStories = sharedPreferencesRepository.getViewedStories()?.filter { storiesIds.contains(it) }
        // If nothing was stored, getViewedStories yields null and null is saved back.
        sharedPreferencesRepository.saveViewedStories(viewedStories)

        val referenceOrder = viewedStories?.withIndex()?.associate { it.value to it.index }
        return stories
            .sortedWith(StoryOrderComparator(referenceOrder))
            .also { storyItems ->
                storyItems.forEach { it.isViewed = viewedStories?.contains(it.id) == true }
            }
    }

    data class Params(val city: CityDetails)

    // Unviewed stories (no position) come first, viewed ones follow in the order they were seen
    private class StoryOrderComparator(
        private val referenceOrder: Map<String, Int>?
    ) : Comparator<StoriesItem> {
        /**
         * compareValues puts null before any Int, and sortedWith is stable, so for ids a
         * (unviewed), b at 1, c at 0 the order is a, c, b.
         */
        override fun compare(o1: StoriesItem, o2: StoriesItem): Int =
            compareValues(referenceOrder?.get(o1.id), referenceOrder?.get(o2.id))
    }
}
