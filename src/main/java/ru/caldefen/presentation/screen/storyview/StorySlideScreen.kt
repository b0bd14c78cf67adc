/*
 * Reports a story slide view under a fixed event title, returning the story id, story name and
 * slide id given at construction.
 */
package ru.caldefen.presentation.screen.storyview

class StorySlideScreen(
    private val storyId: String,
    private val storyName: String,
    private val slideId: String,
) : StoryEvent("Просмотр слайда сторис") {
    override fun getStoryId(): String = storyId
    override fun getStoryName(): String = storyName
    override fun getSlideId(): String = slideId
}
