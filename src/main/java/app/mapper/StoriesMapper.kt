/*
 * Maps the stories list response into StoriesItem values with nested StoriesSlide values,
 * replacing each null DTO field with an empty string, false or an empty list.
 */
package app.mapper

import ru.caldefen.data.remote.response.stories.StoriesItemDto
import ru.caldefen.data.remote.response.stories.StoriesListDto
import ru.caldefen.data.remote.response.stories.StoriesSlideDto
import ru.caldefen.domain.model.stories.StoriesItem
import ru.caldefen.domain.model.stories.StoriesSlide

class StoriesMapper() {
    fun mapItems(dto: StoriesListDto): List<StoriesItem> {
        // A null stories list returns an empty list at once, without mapping anything.
        val items = dto.stories?: return listOf()
        return items.map { mapItem(it) }
    }

    fun mapItem(dto: StoriesItemDto): StoriesItem {
        return StoriesItem(
            id = dto.id ?: "",
            title = dto.title ?: "",
            imageUrl = dto.imageUrl ?: "",
            isAdult = dto.isAdult ?: false,
            slides = dto.slides?.map { s -> mapSlide(s) } ?: emptyList()
        )
    }

    /**
     * The DTO's buttonNavlink and button fields are renamed here to navLink and buttonTitle.
     */
    fun mapSlide(dto: StoriesSlideDto): StoriesSlide {
        return StoriesSlide(
            id = dto.id ?: "",
            imageUrl = dto.imageUrl ?: "",
            videoUrl = dto.videoUrl ?: "",
            navLink = dto.buttonNavlink ?: "",
            reference = dto.reference ?: "",
            buttonTitle = dto.button?: ""
        )
    }
}
