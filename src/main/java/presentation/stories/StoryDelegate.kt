/*
 * Builds the view-binding delegate for story rows. A tap passes the bound item and its current
 * adapter position to the callback. Each bind loads the image with Glide, sets the title, and
 * marks unviewed stories as activated.
 */
package presentation.stories

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import app.binding.ItemStoryBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.di2.TutorialIconRes
import ru.caldefen.presentation.model.stories.StoryUiModel

fun createDelegate(onStoryClicked: (storyUiModel: StoryUiModel, pos: Int) -> Unit): AdapterDelegate<List<StoryUiModel>> =
    adapterDelegateViewBinding<StoryUiModel, StoryUiModel, ItemStoryBinding>({ layoutInflater, parent ->
        ItemStoryBinding.inflate(layoutInflater, parent, false)
    }, { item, _, _ ->
        item is StoryUiModel
    }, layoutInflater = { LayoutInflater.from(it.context) }, block = {
        val adapterBinding = this
        adapterBinding.binding.root.setOnClickListener {
            onStoryClicked(adapterBinding.item, adapterBinding.bindingAdapterPosition)
        }

        adapterBinding.bind {
            // This one resource is the load source for a blank URL and also the loading and error
            // image. A blank, pending or failed load therefore shows the same picture.
            val placeholderRes =
                TutorialIconRes.product_placeholder

            // A blank image URL falls back to the placeholder
            Glide.with(adapterBinding.context)
                .load(if (adapterBinding.item.imageUrl.isBlank()) placeholderRes else adapterBinding.item.imageUrl)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(adapterBinding.binding.image)

            adapterBinding.binding.title.text = adapterBinding.item.title

            // Activated is true only while the story is unviewed. Once StoriesAdapter.selectStory
            // sets isViewed and redraws the row, this bind clears it.
            adapterBinding.binding.root.isActivated = !adapterBinding.item.isViewed
        }
    })
