// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package com.redmadrobot.stories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the stories screen opens with: the story to play; it travels in the screen's intent. */
@Parcelize
data class StoriesInputParams(
    val story: Story,
) : Parcelable
