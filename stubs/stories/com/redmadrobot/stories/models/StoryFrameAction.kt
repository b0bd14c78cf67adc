// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package com.redmadrobot.stories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The button of a frame and where it leads. */
@Parcelize
data class StoryFrameAction(
    val title: String,
    val navlink: String,
    val reference: String,
) : Parcelable
