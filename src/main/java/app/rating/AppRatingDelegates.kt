/*
 * Builds a list adapter delegate that draws CancelTitleItemUiModel entries with the
 * RateOrderRatingBinding layout. The DSL delegate is given four pieces: a binding inflater, a type
 * matcher, a setup block that registers the bind callback, and a LayoutInflater provider taken
 * from the parent view's context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.rating

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import android.view.LayoutInflater
import androidx.core.view.isGone
import app.binding.RateOrderRatingBinding
import ui.items.BaseItemUiModel
import ui.items.CancelTitleItemUiModel

object AppRatingDelegates {

    // Reuses the rating layout with the rating bar hidden.
    @JvmStatic
    fun createDelegate(): AdapterDelegate<List<BaseItemUiModel>> = DslViewBindingListAdapterDelegate<CancelTitleItemUiModel, BaseItemUiModel, RateOrderRatingBinding>(
        { layoutInflater, root ->
            RateOrderRatingBinding.inflate(layoutInflater, root, false)
        },
        AppRatingMatcher(),
        {
            // Assigning this to scope only names the view holder; the bind block runs on each
            // bind, so a recycled holder gets fresh title and subtitle text.
            val scope: AdapterDelegateViewBindingViewHolder<CancelTitleItemUiModel, RateOrderRatingBinding> = this; scope.bind {
                    with(scope.binding) {
                        tvTitle.text = scope.item.title
                        ratingBar.isGone = true
                        tvSubtitle.text = scope.item.subtitle
                    }
                }
            },
        { parent ->
            LayoutInflater.from(parent.context)
                    }
                )
}

private class AppRatingMatcher() : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, list: List<Any>, position: Int): Boolean {
        // Items are picked by type alone; the list and the position are ignored.
        return item is CancelTitleItemUiModel
    }
}
