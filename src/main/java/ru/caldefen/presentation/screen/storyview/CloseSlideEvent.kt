/*
 * Analytics event for a slide close that dismisses the stories screen, carrying the story id,
 * story name and slide id.
 */
package ru.caldefen.presentation.screen.storyview

class CloseSlideEvent(
    private val storyId: String,
    private val storyName: String,
    private val slideId: String,
) : StoryEvent("Закрытие слайда сториса") {
    override fun getStoryId(): String = storyId
    override fun getStoryName(): String = storyName
    override fun getSlideId(): String = slideId
}
