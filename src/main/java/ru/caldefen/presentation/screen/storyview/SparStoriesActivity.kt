/*
 * Stories screen that builds each story page with SparStoryFragment and reports viewer navigation
 * to the injected analytics tracker. Each frame callback first tracks an event built from the
 * story id, story name and frame id, then calls the base handler. So every tracked event is sent
 * before the base class reacts to the same callback.
 */
package ru.caldefen.presentation.screen.storyview

import app.analytics3.AnalyticsTracker
import android.content.Context
import android.content.Intent
import com.redmadrobot.stories.models.StoriesInputParams
import com.redmadrobot.stories.models.Story
import com.redmadrobot.stories.models.StoryFrameAction
import com.redmadrobot.stories.stories.StoryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import stories.BaseStoriesActivity

@AndroidEntryPoint
class SparStoriesActivity : HiltSparStoriesActivity() {
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Kept in one field, so every call to createFragment returns the same lambda instead of a new
     * one.
     */
    private val fragmentFactory: (Story) -> StoryFragment = { story ->
        SparStoryFragment.newInstance(story)
    }

    override fun createFragment(): (Story) -> StoryFragment {
        return fragmentFactory
    }

    override fun onClose(frameId: String, story: Story, willClose: Boolean) {
        // Only a close that actually dismisses the screen is logged. A close with willClose false
        // still goes to the base class, but nothing is tracked.
        if (willClose) {
            analyticsTracker.track(CloseSlideEvent(story.id, story.name, frameId))
        }
        super.onClose(frameId, story, willClose)
    }

    override fun onNextFrame(frameId: String, story: Story) {
        analyticsTracker.track(NextSlideEvent(story.id, story.name, frameId))
        super.onNextFrame(frameId, story)
    }

    override fun onPreviousFrame(frameId: String, story: Story) {
        analyticsTracker.track(PreviousSlideEvent(story.id, story.name, frameId))
        super.onPreviousFrame(frameId, story)
    }

    override fun onStoryFrameAction(action: StoryFrameAction, story: Story, frameId: String) {
        analyticsTracker.track(ButtonClickEvent(story.id, story.name, frameId))
        super.onStoryFrameAction(action, story, frameId)
    }

    override fun onStoryFrameView(frameId: String, story: Story) {
        // Fires for each frame shown, so a viewer who pages through three slides produces three
        // screen events with different frame ids.
        analyticsTracker.track(StorySlideScreen(story.id, story.name, frameId))
        super.onStoryFrameView(frameId, story)
    }

    companion object {
        /**
         * Nullable because it passes on whatever BaseStoriesActivity.createIntent returns for this
         * activity class.
         */
        fun createIntent(context: Context, storiesInputParams: StoriesInputParams): Intent? =
            BaseStoriesActivity.createIntent(context, SparStoriesActivity::class.java, storiesInputParams)
    }
}
