/*
 * Holds one story slide as a parcelable list item and converts it to the stories library's
 * StoryFrame. Every frame gets a light theme, no effect, bottom text position and fixed content
 * values; only the id, url, frame type and button action come from this model.
 */
package ru.caldefen.presentation.model.stories

import android.os.Parcelable

import com.redmadrobot.stories.models.StoryFrame
import com.redmadrobot.stories.models.StoryFrameAction
import com.redmadrobot.stories.models.StoryFrameContent

import kotlinx.parcelize.Parcelize

import storyframe.FrameEffect
import storyframe.FrameTheme
import storyframe.FrameType
import storyframe.TextPosition

import app.list.diff.Identifiable

/**
 * itemId defaults to id, so a slide built with only id set reports that id as its itemId. The
 * button title, navLink and reference pass into the frame's StoryFrameAction unchanged.
 */
@Parcelize
data class StorySlideUiModel(
    private val id: String = "",
    private val imageUrl: String = "",
    private val videoUrl: String = "",
    private val buttonTitle: String = "",
    private val navLink: String = "",
    private val reference: String = "",
    override val itemId: String = id
) : Parcelable, Identifiable {
    // A non-empty video URL takes precedence over the image
    fun toStoryFrame() = StoryFrame(
        id = id,
        url = if (videoUrl.isNotEmpty()) videoUrl else imageUrl,
        frameType = if (videoUrl.isNotEmpty()) FrameType.Video else FrameType.Image,
        content = StoryFrameContent(
            FrameTheme.LIGHT,
            FrameEffect.NONE,
            TextPosition.BOTTOM,
            "#FFFFFF",
            "",
            null,
            emptyList(),
            StoryFrameAction(
                title = buttonTitle,
                navlink = navLink,
                reference = reference
            ),
            null
        )
    )
}
