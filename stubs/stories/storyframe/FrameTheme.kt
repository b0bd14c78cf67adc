// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package storyframe

/** Colour theme of a frame's text. */
enum class FrameTheme {
    LIGHT
}
