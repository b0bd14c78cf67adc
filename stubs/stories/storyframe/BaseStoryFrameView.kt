// Stand-in for the stories UI library (com.redmadrobot.stories, not served): the base of a frame view,
// written from the app's frame view; it plays no video.
package storyframe

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.redmadrobot.stories.models.StoryFrame

/**
 * Shows one frame: the subclass lays out the image, placeholder and video views and fills them in
 * setup; the listener hears when the frame is ready, which starts the frame's countdown.
 */
abstract class BaseStoryFrameView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface Listener {
        fun onLoaded(frameId: String?)
    }

    var listener: Listener? = null

    /** The frame shown now, null before the first. */
    var storyFrame: StoryFrame? = null
        private set

    abstract fun getImageContainer(): ImageView
    abstract fun getPlaceHolder(): ImageView
    abstract fun getVideoContainer(): StyledPlayerView

    abstract fun setup(frame: StoryFrame)

    /**
     * Shows the frame: the image view for an image frame, the video view otherwise. A video frame
     * counts as ready at once, since nothing here plays it; an image frame is ready when setup's
     * load reports it.
     */
    fun showFrame(frame: StoryFrame) {
        storyFrame = frame
        val isImage = frame.frameType == FrameType.Image
        getImageContainer().isVisible = isImage
        getVideoContainer().isVisible = !isImage
        setup(frame)
        if (!isImage) {
            listener?.onLoaded(frame.id)
        }
    }

    /** Called when the frame view is let go; the base holds nothing to drop, subclasses drop theirs. */
    open fun removeListeners() {
    }
}
