/*
 * Fetches the stories list through the use case for the city in the given params; no other params
 * field is read.
 */
package app.cart2

import kotlinx.coroutines.CoroutineScope
import ru.caldefen.domain.model.stories.StoriesItem

class StoriesLoader(
    private val useCase: GetBannersCaldeFenScreenUseCase,
    private val params: GetBannersCaldeFenScreenUseCase.Params
) {
    suspend operator fun CoroutineScope.invoke(): List<StoriesItem> {
        return this@StoriesLoader.useCase.invokeLoadStories(params.city)
    }
}
