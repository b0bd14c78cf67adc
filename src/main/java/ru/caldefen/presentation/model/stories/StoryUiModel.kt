/*
 * Holds one story and its slides as a parcelable list item, convertible to the library's Story.
 */
package ru.caldefen.presentation.model.stories

import android.os.Parcelable

import androidx.annotation.ColorInt

import com.redmadrobot.stories.models.Story

import kotlinx.parcelize.Parcelize

import app.list.diff.Identifiable

@Parcelize
data class StoryUiModel(
    val id: String = "",
    val title: String = "",
    val imageUrl: String = "",
    private val slides: List<StorySlideUiModel> = emptyList(),
    var isViewed: Boolean = false,
    val isAdult: Boolean = false,
    override val itemId: String = id
) : Parcelable, Identifiable {
    /**
     * The title fills two Story arguments, the caller supplies the background color int, and
     * slides become frames in their original order.
     */
    fun toStory(@ColorInt backgroundColorInt: Int) = Story(
        id,
        title,
        backgroundColorInt,
        imageUrl, title,
        slides.map {
            it.toStoryFrame()
        }.toMutableList()
    )
}
