/*
 * Builds the view-binding delegate for image rows. It inflates each row, loads the row's string
 * into the picture view with Glide, and reports taps as adapter positions that the owning adapter
 * maps back to items.
 */
package app.store.sticker

import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.binding.SpecificProductImageBinding
import app.di2.TutorialIconRes
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object ImageDelegates {

    fun createImageDelegate(
            onImageClicked: (Int) -> Unit
    ): AdapterDelegate<List<String>> = adapterDelegateViewBinding<String, String, SpecificProductImageBinding>(
            viewBinding = { layoutInflater, parent ->
                SpecificProductImageBinding.inflate(layoutInflater, parent, false)
            },
            on = { item, _, _ -> item is String },
            block = {
                binding.root.setOnClickListener {
                    // While a row is being removed or laid out, its position is NO_POSITION, and
                    // passing that on would make the adapter index its list with -1.
                    if (adapterPosition != NO_POSITION) {
                        onImageClicked(adapterPosition)
                    }
                }

                bind {
                    // A blank string clears any pending request and sets the placeholder directly, so
                    // a recycled view never keeps an earlier picture.
                    if (item.isBlank()) {
                        Glide.with(binding.pictureImage).clear(binding.pictureImage)
                        binding.pictureImage.setImageResource(TutorialIconRes.product_placeholder)
                    } else {
                        // A non-blank string goes to Glide as the load model, and the same
                        // placeholder shows while loading and again if the load fails.
                        Glide.with(binding.pictureImage)
                                .asDrawable()
                                .placeholder(TutorialIconRes.product_placeholder)
                                .error(TutorialIconRes.product_placeholder)
                                .load(item)
                                .into(binding.pictureImage)
                    }
                }
            }
    )
}
