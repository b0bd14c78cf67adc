// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package storyframe

/** Where a frame's text sits. */
enum class TextPosition {
    BOTTOM
}
