/*
 * Story frame view that inflates its own layout, gives BaseStoryFrameView its image, placeholder
 * and video views, and fills them for each frame in setup. setup shows an action button when the
 * frame's action has a non-empty navlink. For image frames it shows progress while loading, then
 * either reports the load through listener or shows the placeholder. Button taps go to
 * onActionCLick with the action and frame id.
 */
package ru.caldefen.presentation.screen.storyview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.redmadrobot.stories.models.StoryFrame
import com.redmadrobot.stories.models.StoryFrameAction
import app.binding.StoryFrameBinding
import app.view.loadImageInto
import storyframe.BaseStoryFrameView
import storyframe.FrameType

class StoryFrameView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStoryFrameView(context, attrs, defStyleAttr) {

    private val binding = StoryFrameBinding.inflate(
        LayoutInflater.from(context)
    ).also {
        // The root is attached as soon as it is inflated, so the getters below return views
        // already inside this frame.
        addView(it.root)
    }

    override fun getImageContainer(): ImageView = binding.image
    override fun getPlaceHolder(): ImageView = binding.placeHolder
    override fun getVideoContainer(): StyledPlayerView = binding.videoPlayerContainer

    override fun removeListeners() {
        super.removeListeners()
        // Also clears listener, so a frame whose listeners were removed stops reporting image
        // loads.
        listener = null
    }

    override fun setup(frame: StoryFrame) {
        with(binding) {
            val action = frame.content.action
            // Reset on each setup, so a placeholder left by an earlier failed load doesn't stay
            // visible.
            placeHolder.isVisible = false
            // The button is shown only when an action exists and its link is non-empty.
            val hasAction = action != null && action.navlink.isNotEmpty()
            button.isVisible = hasAction
            // The repeated null check lets Kotlin smart-cast action for the click listener.
            if (hasAction && action != null) {
                button.run {
                    text = frame.content.action?.title

                    setOnClickListener {
                        onStoryFrameActionClicked(action, frame, it)
                    }
                }
            }

            // Only image frames are loaded here; other frame types get no progress or placeholder
            // handling in setup.
            if (frame.frameType == FrameType.Image) {
                progress.isVisible = true
                image.loadImageInto(
                    frame.url,
                    onReady = {
                        progress.isVisible = false
                        listener?.onLoaded(storyFrame?.id)
                    },
                    onFailed = {
                        progress.isVisible = false
                        placeHolder.isVisible = true
                    }
                )
            }
        }
    }

    var onActionCLick: ((StoryFrameAction, String) -> Unit)? = null

    private fun onStoryFrameActionClicked(
        action: StoryFrameAction,
        frame: StoryFrame,
        view: View
    ) {
        onActionCLick?.let { it(action, frame.id) }
    }
}
