package ru.caldefen.presentation.screen.storyview

/**
 * Analytics event for one viewed story slide; the three ids are overridden from StoryEvent so each
 * report carries story and slide.
 */
class StorySlideScreen(
    override val storyId: String,
    override val storyName: String,
    override val slideId: String,
) : StoryEvent("Просмотр слайда сторис")
