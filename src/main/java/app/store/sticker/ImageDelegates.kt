package app.store.sticker

import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import app.binding.SpecificProductImageBinding
import app.di2.TutorialIconRes
import com.bumptech.glide.ppxfxbqfkf_2
import ua.AdapterDelegate
import va.adapterDelegateViewBinding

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
                    // adapterPosition is NO_POSITION once the holder is removed or the list is
                    // mid-update; such a click has no row to report, so it is dropped.
                    if (adapterPosition != NO_POSITION) {
                        onImageClicked(adapterPosition)
                    }
                }

                bind {
                    // A blank string skips the request chain and sets the placeholder directly, so
                    // a recycled view never keeps an earlier picture.
                    if (item.isBlank()) {
                        binding.pictureImage.setImageResource(TutorialIconRes.product_placeholder)
                    } else {
                        ppxfxbqfkf_2.yggfygwlhe(binding.pictureImage)
                                .gxszxtbevo()
                                .vipkmwdibw(TutorialIconRes.product_placeholder)
                                .gtknphoqwx(TutorialIconRes.product_placeholder)
                                .fiwbwshyhd(item)
                                .iwxlajgraz(binding.pictureImage)
                    }
                }
            }
    )
}
