/*
 * Lists stickers with one delegate. Clicks are reported as the sticker's name, and a partial
 * update is sent when the tooltip flag flips.
 */
package app.store.sticker

import androidx.recyclerview.widget.DiffUtil
import app.model.StickerUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class StickerAdapter(onStickerClicked: (String) -> Unit) :
    AsyncListDifferDelegationAdapter<StickerUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(
            createStickerDelegate { position ->
                onStickerClicked(items[position].name)
            }
        )
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StickerUiModel>() {

            // The name is the identity, so a sticker whose name changes is removed and inserted
            // rather than updated.
            override fun areItemsTheSame(
                oldItem: StickerUiModel,
                newItem: StickerUiModel
            ): Boolean = oldItem.name == newItem.name

            override fun areContentsTheSame(
                oldItem: StickerUiModel,
                newItem: StickerUiModel
            ): Boolean = oldItem == newItem

            override fun getChangePayload(
                oldItem: StickerUiModel,
                newItem: StickerUiModel
            ): Any? {
                // Only a tooltip flag change gives a payload. When just other fields differ, the
                // list stays empty and null asks for a full rebind.
                val payload = mutableListOf<Any>()
                if (oldItem.isShowTooltip != newItem.isShowTooltip) {
                    payload.add(ListPayload.ImageChanged)
                }

                return if (payload.isEmpty()) null else payload
            }
        }
    }
}
