/*
 * Base for story analytics events: subclasses supply the three ids, and params puts them under the
 * stories_id, stories_name and slide_id keys on each read.
 */
package ru.caldefen.presentation.screen.storyview

import app.analytics3.AnalyticsEvent

abstract class StoryEvent(eventName: String) : AnalyticsEvent(eventName) {
    abstract fun getStoryId(): String
    abstract fun getStoryName(): String
    abstract fun getSlideId(): String

    override val params: Map<String, Any?>
        get() = mapOf(
            "stories_id" to getStoryId(),
            "stories_name" to getStoryName(),
            "slide_id" to getSlideId()
        )
}
