/*
 * Builds the view-binding delegate for tutorial step rows. A click reports the row's adapter
 * position, and binding picks a background by whether the row is last, then sets the title, a
 * leading icon and a trailing expand arrow.
 */
package tutorial.items

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.ScanAndGoTutorialBinding
import app.di2.TutorialIconRes
import tutorial.TutorialStep

fun createDelegate(onItemClick: ((Int) -> Unit)?): AdapterDelegate<List<TutorialStep>> =
    adapterDelegateViewBinding<TutorialStep, TutorialStep, ScanAndGoTutorialBinding>(
        { layoutInflater, root -> ScanAndGoTutorialBinding.inflate(layoutInflater, root, false) },
    ) {
        binding.root.setOnClickListener {
            val position = adapterPosition
            // A holder that is detached or waiting for layout reports NO_POSITION (-1), which
            // would be an invalid index for a callback that looks up items.
            if (position != RecyclerView.NO_POSITION) {
                onItemClick?.invoke(position)
            }
        }
        bind {
            // it holds the bind payloads
            val background = if (adapterPosition == (bindingAdapter?.itemCount ?: 0) - 1)
                // With five items, only position 4 gets the last-item background; with no
                // bindingAdapter the count falls back to 0, so the target is -1 and every row gets
                // the regular background.
                ContextCompat.getDrawable(context, TutorialIconRes.scan_go_tutorial_last_item_background)
            else
                ContextCompat.getDrawable(context, TutorialIconRes.scan_go_tutorial_item_background)

            binding.root.setBackground(background)

            binding.description.setText(item.title)
            // Relative slots place the icon at the start and the arrow at the end, swapping sides
            // in right-to-left layouts.
            binding.description.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(binding.description.context, item.icon),
                null,
                ContextCompat.getDrawable(binding.description.context, TutorialIconRes.ic_expand_arrow),
                null,
            )
        }
    }
