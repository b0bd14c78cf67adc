/*
 * Builds the sticker row: it loads the icon as a GIF, shows a name tooltip and reports clicks by
 * adapter position. A bind that carries payloads only updates the tooltip visibility and leaves
 * the loaded image alone.
 */
package app.store.sticker

import android.os.SystemClock
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.StickerBinding
import app.di2.TutorialIconRes
import app.model.StickerUiModel
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * ДЕЛЕГАТ СТИКЕРА
 */
fun createStickerDelegate(
    onStickerClicked: (Int) -> Unit
): AdapterDelegate<List<StickerUiModel>> {
    return adapterDelegateViewBinding<StickerUiModel, StickerUiModel, StickerBinding>(
        { layoutInflater, parent -> StickerBinding.inflate(layoutInflater, parent, false) }
    ) {
        // 1. Обработка клика
        var lastClickTime = 0L
        // Each view holder has its own lastClickTime. A click within 400 ms of the last accepted
        // one is dropped: accepted at 1000 ms, ignored at 1300, accepted at 1450.
        binding.root.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < 400) return@setOnClickListener
            lastClickTime = SystemClock.elapsedRealtime()
            // A holder whose row was removed reports NO_POSITION, so no callback fires.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onStickerClicked(bindingAdapterPosition)
            }
        }

        // 2. Базовый UI
        bind { payloads ->
            if (payloads.isEmpty()) {
                // Контент
                if (item.iconUrl.isBlank()) binding.stickerImage.setImageResource(TutorialIconRes.product_placeholder)
                else {
                    Glide.with(binding.stickerImage).asGif().placeholder(TutorialIconRes.product_placeholder)
                        .load(item.iconUrl).into(binding.stickerImage)
                }

                binding.tooltip.text = item.name
                binding.tooltip.isVisible = item.isShowTooltip
            } else {
                // Частичное обновление: только видимость подсказки
                payloads.flatMap { it as List<Any> }.forEach { payload ->
                    when (payload) {
                        ListPayload.ImageChanged -> {
                            binding.tooltip.isVisible = item.isShowTooltip
                        }
                    }
                }
            }
        }
    }
}
