/*
 * Marks a story as seen by moving its id to the end of the stored viewed list, keeping that list
 * in order of last viewing.
 */
package app.stories

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class MarkStorySeenUseCase(
    private val sharedPreferencesRepository: UserPreferences
) : SyncUseCase<MarkStorySeenUseCase.Params, Unit>() {

    override fun run(parameters: Params) {
        markStorySeen(parameters)
    }

    private fun markStorySeen(parameters: Params) {
        val viewedStories =
            sharedPreferencesRepository.getViewedStories()?.toMutableList() ?: mutableListOf()
        // Only the first match is removed, so [a, b] seeing a becomes [b, a].
        viewedStories.remove(parameters.storyId)
        viewedStories.add(parameters.storyId)
        sharedPreferencesRepository.saveViewedStories(viewedStories)
    }

    data class Params(
        val storyId: String
    )
}
