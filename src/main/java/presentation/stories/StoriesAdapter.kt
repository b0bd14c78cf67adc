/*
 * List adapter for story previews that installs the story delegate and diffs items by id, then by
 * full equality. selectStory marks matching stories as viewed in place and redraws only those
 * rows.
 */
package presentation.stories

import app.adapter.ListAdapterBase
import androidx.recyclerview.widget.DiffUtil
import ru.caldefen.presentation.model.stories.StoryUiModel

class StoriesAdapter(onStoryClicked: (storyUiModel: StoryUiModel, pos: Int) -> Unit) :
    ListAdapterBase<StoryUiModel>(
        diffCallback
    ) {

    init {
        delegatesManager.addDelegate(createDelegate(onStoryClicked))
    }

    fun selectStory(storyId: String) {
        items.forEachIndexed { index, storyUiModel ->
            if (storyUiModel.id == storyId) {
                // The flag is changed on the list's own object, so notifyItemChanged is what
                // rebinds the row. Every story with this id is updated, not just the first.
                storyUiModel.isViewed = true
                notifyItemChanged(index)
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<StoryUiModel>() {
            override fun areItemsTheSame(oldItem: StoryUiModel, newItem: StoryUiModel): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: StoryUiModel, newItem: StoryUiModel): Boolean =
                oldItem == newItem
        }
    }
}
