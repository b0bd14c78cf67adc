// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package com.redmadrobot.stories.models

/** When a story counts as seen: LAST_FRAME, once its last frame is shown. */
enum class StoryIsSeenWhen {
    LAST_FRAME
}
