/*
 * Shows onboarding pages in a RecyclerView, diffing new lists off the main thread and forwarding
 * back, next and close taps from each page to the given callbacks. A single registered delegate
 * handles every item.
 */
package onboarding

import androidx.recyclerview.widget.DiffUtil

import app.promotion.model.CyveLorUiModel

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class OnboardingAdapter(
    onBackClicked: (Int) -> Unit,
    onNextClicked: (Int) -> Unit,
    onCloseClicked: () -> Unit,

    ) : AsyncListDifferDelegationAdapter<CyveLorUiModel>(DIFF_CALLBACK) {

    init {
        // Register the onboarding page delegate with the delegates manager
        delegatesManager.addDelegate(
            createDelegate(
                onBackClicked = onBackClicked,
                onNextClicked = onNextClicked,
                onCloseClicked = onCloseClicked
            )
        )
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CyveLorUiModel> =
            object : DiffUtil.ItemCallback<CyveLorUiModel>() {
                override fun areItemsTheSame(
                    oldItem: CyveLorUiModel,
                    newItem: CyveLorUiModel
                ): Boolean {
                    // Pages are matched by title alone, so two pages sharing a title count as the
                    // same item.
                    return oldItem.title == newItem.title
                }

                override fun areContentsTheSame(
                    oldItem: CyveLorUiModel,
                    newItem: CyveLorUiModel
                ): Boolean {
                    // Relies on the model's equals; any difference rebinds that page.
                    return oldItem == newItem
                }
            }
    }
}
