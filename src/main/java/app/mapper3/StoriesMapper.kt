package app.mapper3

import app.functions.Mapper
import ru.caldefen.domain.model.stories.StoriesItem
import ru.caldefen.domain.model.stories.StoriesSlide
import ru.caldefen.presentation.model.stories.StorySlideUiModel
import ru.caldefen.presentation.model.stories.StoryUiModel

/**
 * Маппер для преобразования списка [StoriesItem] в список [StoryUiModel].
 *
 * Отвечает за корректное сопоставление domain-моделей из слоя `domain` с UI-моделями,
 * используемыми в слое отображения (App/UI).
 */
class StoriesMapper : Mapper<List<StoriesItem>, List<StoryUiModel>> {

    /**
     * Преобразует список [StoriesItem] в список [StoryUiModel].
     *
     * @param stories Список сторисов из domain-слоя.
     * @return Список UI-моделей для отображения в интерфейсе.
     */
    override fun invoke(stories: List<StoriesItem>): List<StoryUiModel> = stories.map { it.toUiModel() }

    /**
     * Преобразует [StoriesSlide] в [StorySlideUiModel].
     *
     * @return UI-модель слайда сторис.
     */
    private fun StoriesSlide.toUiModel() = StorySlideUiModel(
        id = id,
        imageUrl = imageUrl,
        videoUrl = videoUrl,
        buttonTitle = buttonTitle,
        navLink = navLink,
        reference = reference,
    )

    /**
     * Преобразует [StoriesItem] в [StoryUiModel].
     *
     * @return UI-модель полной сторис с вложенными слайдами.
     */
    private fun StoriesItem.toUiModel() = StoryUiModel(
        id = id,
        title = title,
        imageUrl = imageUrl,
        slides = slides.map { it.toUiModel() },
        isViewed = isViewed,
        isAdult = isAdult,
    )
}
