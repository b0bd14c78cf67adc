// Stand-in for the stories UI library (com.redmadrobot.stories, not served): only what the app calls.
package storyframe

/** Kind of media a frame shows. */
enum class FrameType {
    Image, Video
}
