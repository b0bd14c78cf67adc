// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package storyframe

/** Effect drawn over a frame's picture. */
enum class FrameEffect {
    NONE
}
