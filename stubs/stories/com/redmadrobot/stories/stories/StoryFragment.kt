// Stand-in for the stories UI library (com.redmadrobot.stories, not served): the story fragment, written
// from the app's subclass and the library layout and binding kept in the app. Member names are the ones
// the app's subclass calls and overrides.
package com.redmadrobot.stories.stories

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.error.MissingStoryArgumentException
import app.stories.binding.FragmentStoryBinding
import com.google.android.exoplayer2.source.MediaSource
import com.redmadrobot.stories.models.Story
import com.redmadrobot.stories.models.StoryFrameAction
import com.redmadrobot.stories.models.StoryIsSeenWhen
import com.redmadrobot.stories.stories.views.progress.StoriesProgressView
import stories.BaseStoriesActivity
import storyframe.BaseStoryFrameView

/**
 * Plays one story frame by frame: each frame's countdown starts once the frame view reports it
 * loaded, and its end, or a tap on the right half, moves to the next frame; a tap on the left half
 * goes back. After the last frame the hosting stories activity moves on or closes. The story is
 * reported seen as its StoryIsSeenWhen says.
 */
abstract class StoryFragment : Fragment() {

    private var binding: FragmentStoryBinding? = null
    private var frameView: BaseStoryFrameView? = null
    private var frameIndex = 0

    /** Creates the view that shows the frames. */
    abstract fun B0(context: Context): BaseStoryFrameView

    /** The media source factory for video frames. */
    abstract fun H0(): MediaSource.Factory

    /** The story this fragment plays, from its arguments. */
    fun I0(): Story =
        requireArguments().getParcelable(ARG_STORY) ?: throw MissingStoryArgumentException

    /** Hands a frame's action to the hosting stories activity. */
    fun O0(action: StoryFrameAction, story: Story, frameId: String) {
        host()?.onStoryFrameAction(action, story, frameId)
    }

    private fun seenWhen(): StoryIsSeenWhen =
        StoryIsSeenWhen.valueOf(requireArguments().getString(ARG_SEEN_WHEN, StoryIsSeenWhen.LAST_FRAME.name))

    private fun host(): BaseStoriesActivity? = activity as? BaseStoriesActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentStoryBinding.inflate(inflater, container, false).also { binding = it }.root

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val story = I0()
        binding.closeImage.setOnClickListener { host()?.onClose(currentFrameId(story), story, true) }
        if (story.frames.isEmpty()) {
            return
        }
        frameView = B0(requireContext()).also { frame ->
            binding.storyFrameView.addView(frame)
            frame.listener = BaseStoryFrameView.Listener { binding.progressView.startCurrent() }
        }
        binding.progressView.storiesCount = story.frames.size
        binding.progressView.storyProgressListener = object : StoriesProgressView.StoryProgressListener {
            override fun onNext() = showNextFrame()

            override fun onComplete() = showNextFrame()
        }
        binding.storyFrameView.setOnTouchListener { touched, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (event.x < touched.width / 2f) showPreviousFrame() else showNextFrame()
            }
            true
        }
        showFrame(savedInstanceState?.getInt(KEY_FRAME_INDEX) ?: 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_FRAME_INDEX, frameIndex)
    }

    override fun onDestroyView() {
        binding?.progressView?.resetAll()
        frameView?.removeListeners()
        frameView = null
        binding = null
        super.onDestroyView()
    }

    private fun currentFrameId(story: Story): String = story.frames.getOrNull(frameIndex)?.id.orEmpty()

    private fun showFrame(index: Int) {
        val story = I0()
        val frame = story.frames[index]
        frameIndex = index
        binding?.progressView?.setStartStory(index)
        frameView?.showFrame(frame)
        host()?.onStoryFrameView(frame.id, story)
        if (seenWhen() == StoryIsSeenWhen.LAST_FRAME && index == story.frames.lastIndex) {
            host()?.onStorySeen(story)
        }
    }

    /** Past the last frame the story is finished and the activity decides what comes next. */
    private fun showNextFrame() {
        val story = I0()
        val leaving = story.frames[frameIndex].id
        if (frameIndex < story.frames.lastIndex) {
            host()?.onNextFrame(leaving, story)
            showFrame(frameIndex + 1)
        } else {
            host()?.onStoryFinished(leaving, story)
        }
    }

    /** On the first frame a tap back replays that frame. */
    private fun showPreviousFrame() {
        val story = I0()
        if (frameIndex > 0) {
            host()?.onPreviousFrame(story.frames[frameIndex].id, story)
            showFrame(frameIndex - 1)
        } else {
            showFrame(0)
        }
    }

    companion object {
        private const val ARG_STORY = "story"
        private const val ARG_SEEN_WHEN = "story_is_seen_when"
        private const val KEY_FRAME_INDEX = "frame_index"

        /** Puts the story and its seen rule into the fragment's arguments and returns the fragment. */
        fun A0(fragment: StoryFragment, story: Story, isSeenWhen: StoryIsSeenWhen): StoryFragment =
            fragment.apply {
                arguments = bundleOf(ARG_STORY to story, ARG_SEEN_WHEN to isSeenWhen.name)
            }
    }
}
