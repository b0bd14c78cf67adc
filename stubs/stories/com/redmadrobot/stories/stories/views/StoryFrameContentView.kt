// Stands in for StoryFrameContentView of the stories library, which is not served: a plain FrameLayout
// that the story layouts place and the bindings find by id.
package com.redmadrobot.stories.stories.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class StoryFrameContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
