// Stand-in for the stories UI library (com.redmadrobot.stories, not served): the stories activity, written
// from the app's subclass, the home screen that starts it and reads its result, and the library layout and
// binding kept in the app.
package stories

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.error.MissingStoriesParamsException
import app.stories.binding.ActivityStoriesBinding
import com.redmadrobot.stories.models.StoriesInputParams
import com.redmadrobot.stories.models.Story
import com.redmadrobot.stories.models.StoryFrameAction
import com.redmadrobot.stories.stories.StoryFragment

/**
 * Pages through the stories it was started with, one StoryFragment each. Its result (RESULT_OK)
 * carries the id of the story seen under STORY_SEEN_KEY and, when a frame's button was pressed,
 * the action with the story's id and name, after which the screen closes.
 */
abstract class BaseStoriesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStoriesBinding
    private lateinit var stories: List<Story>
    private val resultData = Intent()

    /** Builds the fragment that plays a story. */
    abstract fun createFragment(): (Story) -> StoryFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getParcelableExtra<StoriesInputParams>(EXTRA_PARAMS) ?: throw MissingStoriesParamsException
        stories = listOf(params.story)
        binding = ActivityStoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val fragmentFactory = createFragment()
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = stories.size

            override fun createFragment(position: Int): Fragment = fragmentFactory(stories[position])
        }
    }

    /** A story is closed; willClose says whether the screen closes with it. */
    open fun onClose(frameId: String, story: Story, willClose: Boolean) {
        if (willClose) {
            finish()
        }
    }

    /** The frame frameId is left for the next one. */
    open fun onNextFrame(frameId: String, story: Story) {
    }

    /** The frame frameId is left for the one before. */
    open fun onPreviousFrame(frameId: String, story: Story) {
    }

    /** The frame frameId is shown. */
    open fun onStoryFrameView(frameId: String, story: Story) {
    }

    /** A frame's button was pressed: the action goes back to the starter and the screen closes. */
    open fun onStoryFrameAction(action: StoryFrameAction, story: Story, frameId: String) {
        resultData.putExtra(STORY_ACTION_KEY, action)
            .putExtra(STORY_ID_KEY, story.id)
            .putExtra(STORY_NAME_KEY, story.name)
        setResult(Activity.RESULT_OK, resultData)
        finish()
    }

    internal fun onStorySeen(story: Story) {
        resultData.putExtra(STORY_SEEN_KEY, story.id)
        setResult(Activity.RESULT_OK, resultData)
    }

    /** After a story's last frame the next story is shown, or the screen closes after the last one. */
    internal fun onStoryFinished(frameId: String, story: Story) {
        val page = binding.viewPager.currentItem
        val hasNext = page < stories.lastIndex
        onClose(frameId, story, !hasNext)
        if (hasNext) {
            binding.viewPager.currentItem = page + 1
        }
    }

    companion object {
        private const val EXTRA_PARAMS = "stories_input_params"
        const val STORY_SEEN_KEY = "STORY_SEEN_KEY"
        const val STORY_ACTION_KEY = "STORY_ACTION_KEY"
        const val STORY_ID_KEY = "STORY_ID_KEY"
        const val STORY_NAME_KEY = "STORY_NAME_KEY"

        fun createIntent(
            context: Context,
            activityClass: Class<out BaseStoriesActivity>,
            storiesInputParams: StoriesInputParams
        ): Intent? = Intent(context, activityClass).putExtra(EXTRA_PARAMS, storiesInputParams)
    }
}
