// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package com.redmadrobot.stories.models

/** The button of a frame and where it leads. */
data class StoryFrameAction(
    val title: String,
    val navlink: String,
    val reference: String,
)
