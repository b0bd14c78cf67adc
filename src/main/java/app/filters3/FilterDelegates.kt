/*
 * Builds the one RecyclerView delegate that shows a filter value as a checkbox row and reports
 * taps to a callback. FilterItemInflater inflates the row binding using a LayoutInflater that
 * ParentInflaterFactory takes from the parent's context. Each holder gets its click listener once,
 * and each bind sets the row's text, checked state and enabled state from the current item.
 */
package app.filters3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.FilterItemBinding
import ru.caldefen.presentation.model.filtersfull.FilterValueUiModel
import ru.caldefen.presentation.view.setEnabledAlphaFromRes

object FilterDelegates {
    @JvmStatic
    fun createFilterDelegate(filterChangeCallback: (FilterValueUiModel) -> Unit): AdapterDelegate<List<FilterValueUiModel>> =
        adapterDelegateViewBinding<FilterValueUiModel, FilterValueUiModel, FilterItemBinding>(
            viewBinding = FilterItemInflater,
            on = { item, _, _ -> item is FilterValueUiModel },
            block = {
                // Set once per holder outside the bind block, so each click reads item at
                // click time instead of keeping an earlier item.
                binding.checkBox.setOnClickListener {
                    // Clicks are dropped while bindingAdapterPosition returns RecyclerView.NO_POSITION.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        filterChangeCallback(item)
                    }
                }
                bind {
                    with(binding) {
                        checkBox.text = item.name
                        checkBox.isChecked = item.isChecked

                        // A disabled value stays tappable while it is checked, so the user can
                        // still clear it. For example, isDisabled=true with isChecked=true takes
                        // the else branch.
                        if (item.isDisabled && !item.isChecked) {
                            checkBox.isEnabled = false
                            checkBox.setEnabledAlphaFromRes(false)
                        } else {
                            // Both branches set isEnabled and the alpha because a recycled holder
                            // may still have the disabled state of an earlier item.
                            checkBox.isEnabled = true
                            checkBox.setEnabledAlphaFromRes(true)
                        }
                    }
                }
            },
            layoutInflater = ParentInflaterFactory
        )

    private object FilterItemInflater : (LayoutInflater, ViewGroup) -> FilterItemBinding {
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): FilterItemBinding {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            return FilterItemBinding.inflate(layoutInflater, root, false)
        }
    }

    private object ParentInflaterFactory : (ViewGroup) -> LayoutInflater {
        override fun invoke(rootView: ViewGroup): LayoutInflater {
            return LayoutInflater.from(rootView.context)
        }
    }
}
