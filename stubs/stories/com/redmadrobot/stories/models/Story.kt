// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package com.redmadrobot.stories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One story: its preview and the frames shown one after another. */
@Parcelize
data class Story(
    val id: String,
    val name: String,
    val backgroundColor: Int,
    val previewUrl: String,
    val title: String,
    val frames: MutableList<StoryFrame>,
) : Parcelable
