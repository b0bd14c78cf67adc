/*
 * Analytics event for a tap on a slide's action button, sending the story id, story name and slide
 * id.
 */
package ru.caldefen.presentation.screen.storyview

class ButtonClickEvent(
    private val storyId: String,
    private val storyName: String,
    private val slideId: String,
) : StoryEvent("Переход по кнопке в слайде сториса") {
    override fun getStoryId(): String = storyId
    override fun getStoryName(): String = storyName
    override fun getSlideId(): String = slideId
}
