/*
 * Analytics event for moving forward to the next slide, carrying the story id, story name and
 * slide id as params.
 */
package ru.caldefen.presentation.screen.storyview

class NextSlideEvent(
    private val storyId: String,
    private val storyName: String,
    private val slideId: String,
) : StoryEvent("Переход к следующему слайду сториса") {
    override fun getStoryId(): String = storyId
    override fun getStoryName(): String = storyName
    override fun getSlideId(): String = slideId
}
