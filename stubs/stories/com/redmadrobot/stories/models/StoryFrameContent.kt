// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package com.redmadrobot.stories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import storyframe.FrameEffect
import storyframe.FrameTheme
import storyframe.TextPosition

/** What a frame shows over its picture. */
@Parcelize
data class StoryFrameContent(
    val theme: FrameTheme,
    val effect: FrameEffect,
    val textPosition: TextPosition,
    val color: String,
    val text: String,
    val subtitle: String?,
    val items: List<String>,
    val action: StoryFrameAction?,
    val gradientColor: String?,
) : Parcelable
