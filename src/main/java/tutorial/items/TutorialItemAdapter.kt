/*
 * Shows a list of TutorialStep rows through one registered delegate. A row click hands back a
 * position, which is turned into the step at that position in the current list and passed to the
 * optional handler.
 */
package tutorial.items

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import tutorial.TutorialStep

class TutorialItemAdapter(
    onItemClicked: ((TutorialStep) -> Unit)?,
) :
    AsyncListDifferDelegationAdapter<TutorialStep>(
        DIFF_CALL_BACK
    ) {
    init {
        // The click lambda reads items when the click happens, so it resolves the position against
        // the list the differ has most recently applied.
        delegatesManager.addDelegate(
            createDelegate { position ->
                onItemClicked?.invoke(items[position])
            },
        )
    }

    companion object {
        private val DIFF_CALL_BACK = object : DiffUtil.ItemCallback<TutorialStep>() {
            // Both checks compare references, so an equal but newly created step counts as a
            // different item and gets rebound.
            override fun areItemsTheSame(
                oldItem: TutorialStep,
                newItem: TutorialStep,
            ): Boolean = oldItem === newItem

            override fun areContentsTheSame(
                oldItem: TutorialStep,
                newItem: TutorialStep,
            ): Boolean = oldItem === newItem
        }
    }
}
