/*
 * Adapter for onboarding pages. It forwards the back and next callbacks to the single page
 * delegate and diffs submitted lists by each page's title resource.
 */
package app.ui.onboarding

import androidx.recyclerview.widget.DiffUtil
import onboarding3.OnboardingItemUiModel
import app.adapter.ListAdapterBase

class OnboardingAdapter(
    onBackClicked: (Int) -> Unit,
    onNextClicked: (Int) -> Unit
) : ListAdapterBase<OnboardingItemUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(createDelegate(onBackClicked, onNextClicked))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OnboardingItemUiModel>() {
            // Pages are identified by titleRes, so two pages sharing a title resource would be
            // treated as the same item. areContentsTheSame then decides with ==.
            override fun areItemsTheSame(
                oldItem: OnboardingItemUiModel,
                newItem: OnboardingItemUiModel
            ) = oldItem.titleRes == newItem.titleRes

            override fun areContentsTheSame(
                oldItem: OnboardingItemUiModel,
                newItem: OnboardingItemUiModel
            ) = oldItem == newItem
        }
    }
}
