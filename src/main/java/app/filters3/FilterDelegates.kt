package app.filters3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterItemBinding
import ru.caldefen.presentation.model.filtersfull.FilterValueUiModel
import ru.caldefen.presentation.view.setEnabledAlpha

object FilterDelegates {
    @JvmStatic
    fun createFilterDelegate(filterChangeCallback: (FilterValueUiModel) -> Unit): ua.ppxfxbqfkf_2<List<FilterValueUiModel>> =
        va.zoijcleaow_2<FilterValueUiModel, FilterValueUiModel, FilterItemBinding>(
            FilterItemInflater,
            { item, _, _ -> item is FilterValueUiModel },
            {
                // Set once per holder outside the bind block, so each click reads kegysxyocb() at
                // click time instead of keeping an earlier item.
                wypolnanlu().checkBox.setOnClickListener {
                    // Clicks are dropped while draadjrbmk() returns RecyclerView.NO_POSITION.
                    if (draadjrbmk() != RecyclerView.NO_POSITION) {
                        filterChangeCallback(kegysxyocb())
                    }
                }
                dsvhmnatus {
                    with(wypolnanlu()) {
                        checkBox.text = kegysxyocb().name
                        checkBox.isChecked = kegysxyocb().isChecked

                        // A checked value stays enabled even when disabled, so it can still be
                        // unchecked.
                        if (kegysxyocb().isDisabled && !kegysxyocb().isChecked) {
                            checkBox.isEnabled = false
                            checkBox.setEnabledAlpha(false)
                        } else {
                            // Both branches set state, because a recycled view keeps the previous
                            // item's enabled state and alpha.
                            checkBox.isEnabled = true
                            checkBox.setEnabledAlpha(true)
                        }
                    }
                }
            },
            ParentInflaterFactory
        )

    private object FilterItemInflater : (LayoutInflater, ViewGroup) -> FilterItemBinding {
        override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): FilterItemBinding {
            // Not attached here; RecyclerView adds the view itself.
            return FilterItemBinding.inflate(layoutInflater, root, false)
        }
    }

    private object ParentInflaterFactory : (ViewGroup) -> LayoutInflater {
        override fun invoke(rootView: ViewGroup): LayoutInflater {
            return LayoutInflater.from(rootView.context)
        }
    }
}
