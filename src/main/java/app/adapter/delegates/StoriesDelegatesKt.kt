/*
 * Builds the delegates for the stories slider. The filled delegate hosts a horizontal RecyclerView
 * driven by one StoriesAdapter supplied by the caller. The stub delegate only inflates a shimmer
 * placeholder and has no bind logic.
 */
package app.adapter.delegates

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ShimmerStoriesLayoutBinding
import app.binding.StoriesBinding
import app.home.blocks.HomeBlock
import presentation.stories.StoriesAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.caldefen.presentation.util.adapter.bindAdapter

/**
 * Делегат слайдера сторис
 */
fun createStoriesDelegate(storiesAdapter: StoriesAdapter) =
    adapterDelegateViewBinding<HomeBlock.StoriesFilled, HomeBlock, StoriesBinding>(
        { inflater, root ->
            StoriesBinding.inflate(inflater, root, false)
        }
    ) {
        // The layout manager and adapter are set once per created holder, not on every bind.
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
        // Every holder created by this delegate is wired to the same storiesAdapter instance that
        // was passed into createStoriesDelegate.
        recyclerView.bindAdapter(storiesAdapter, binding)

        // Setting items replaces the shared adapter's content with the stories of the block being
        // bound.
        bind { storiesAdapter.items = item.stories }
    }

/**
 * Делегат заглушки слайдера сторис
 */
fun createGridDelegate() =
    adapterDelegateViewBinding<HomeBlock.StoriesStub, HomeBlock, ShimmerStoriesLayoutBinding>(
        { inflater, root ->
            ShimmerStoriesLayoutBinding.inflate(inflater, root, false)
        }
    ) {
    }
