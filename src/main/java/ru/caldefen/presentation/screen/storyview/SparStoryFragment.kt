package ru.caldefen.presentation.screen.storyview

import android.content.Context
import com.google.android.exoplayer2.source.MediaSource
import com.redmadrobot.stories.models.Story
import com.redmadrobot.stories.models.StoryIsSeenWhen
import com.redmadrobot.stories.stories.StoryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import storyframe.BaseStoryFrameView

@AndroidEntryPoint
class SparStoryFragment : Hilt_SparStoryFragment() {
    /**
     * Injected by Hilt and returned from H0, so it must be set before the fragment asks for a
     * media source.
     */
    @Inject
    lateinit var mediaSourceFactory: MediaSource.Factory

    // Frame view whose button hands the frame action and the current story back to the fragment
    override fun B0(context: Context): BaseStoryFrameView =
        StoryFrameView(context).apply {
            // The frame id comes from the view and the story from I0 at click time, so the handler
            // reports the story currently shown.
            onActionCLick = { action, frameId ->
                O0(action, I0(), frameId)
            }
        }

    // Supplies the injected media source factory
    override fun H0(): MediaSource.Factory = mediaSourceFactory

    companion object {
        // Builds the fragment for the story, counted as seen at its last frame
        fun newInstance(story: Story): StoryFragment =
            StoryFragment.A0(
                SparStoryFragment(),
                story,
                StoryIsSeenWhen.LAST_FRAME
            )
    }
}
