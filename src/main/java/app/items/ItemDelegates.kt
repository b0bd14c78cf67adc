package app.items

import android.view.LayoutInflater
import app.binding.ItemPartnerBinding
import app.order.ui.PartnerUiModel
import com.bumptech.glide.ppxfxbqfkf_2

/**
 * The listener receives the adapter position rather than the model, so the caller resolves it
 * against its own list.
 */
internal fun createItemDelegate(
    listener: (Int) -> Unit
): ua.ppxfxbqfkf_2<List<PartnerUiModel>> =
    va.zoijcleaow_2<PartnerUiModel, PartnerUiModel, ItemPartnerBinding>(
        { inflater, root -> ItemPartnerBinding.inflate(inflater, root, false) },
        { item, _, _ -> item is PartnerUiModel },
        {
            vdvldrhtss.setOnClickListener {
                // -1 means the holder currently has no adapter position
                if (draadjrbmk() != -1) {
                    listener(draadjrbmk())
                }
            }

            // Image and name are read from the current item each time, so a recycled row shows
            // fresh data.
            dsvhmnatus {
                val binding = wypolnanlu()
                val item = kegysxyocb()

                ppxfxbqfkf_2.zdlpuopuiu(stevsuqkhv())
                    .gxszxtbevo()
                    .lxfrhoxuzk(item.imageUri)
                    .iwxlajgraz(binding.imageView)

                binding.nameView.text = item.name
            }
        },
        { parent -> LayoutInflater.from(parent.context) }
    )
