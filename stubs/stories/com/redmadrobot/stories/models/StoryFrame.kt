// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package com.redmadrobot.stories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import storyframe.FrameType

/** One frame of a story: an image or a video at [url], with its text and button. */
@Parcelize
data class StoryFrame(
    val id: String,
    val url: String,
    val frameType: FrameType,
    val content: StoryFrameContent,
) : Parcelable
