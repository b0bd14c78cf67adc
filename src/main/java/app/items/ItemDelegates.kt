/*
 * Builds the list delegate for partner rows: it inflates each row, loads the partner image and
 * name into it, and reports taps as adapter positions rather than items.
 */
package app.items

import android.view.LayoutInflater
import app.binding.ItemPartnerBinding
import app.order.ui.PartnerUiModel
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The listener receives a position, not a partner, so the caller has to look the item up in its
 * own current list.
 */
internal fun createItemDelegate(
    listener: (Int) -> Unit
): AdapterDelegate<List<PartnerUiModel>> =
    adapterDelegateViewBinding<PartnerUiModel, PartnerUiModel, ItemPartnerBinding>(
        viewBinding = { inflater, root -> ItemPartnerBinding.inflate(inflater, root, false) },
        on = { item, _, _ -> item is PartnerUiModel },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
        block = {
            itemView.setOnClickListener {
                // -1 means the holder currently has no adapter position
                if (bindingAdapterPosition != -1) {
                    listener(bindingAdapterPosition)
                }
            }

            bind {
                // The image load runs again on every bind, so a recycled row receives the new
                // partner's image.
                Glide.with(context)
                    .load(item.imageUri)
                    .into(binding.imageView)

                binding.nameView.text = item.name
            }
        }
    )
