/*
 * Builds the adapter delegate that draws a HomeBlock.AvailablePromoFilled item as a promo card.
 * The click listener is attached once when the holder is created. bindPromo refills the text, the
 * image and the optional tint each time an item is bound to the holder.
 */
package app.adapter.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCaldefenAvailablePromoBinding
import app.home.blocks.HomeBlock
import app.errors.ErrorReporter
import app.ui.loadImage
import app.ui.setBackgroundTintFromHex
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Делегат рекламного блока промоакций
 */
fun createPromoDelegate() =
    adapterDelegateViewBinding<HomeBlock.AvailablePromoFilled, HomeBlock, ItemCaldefenAvailablePromoBinding>(
        { inflater, root ->
            ItemCaldefenAvailablePromoBinding.inflate(inflater, root, false)
        }
    ) {
        // The listener reads item at click time, so it always acts on the item currently bound to
        // this holder.
        binding.root.setOnClickListener { onPromoClick(it) }

        bind { bindPromo() }
    }

/**
 * Обработчик нажатия на промо
 */
private fun AdapterDelegateViewBindingViewHolder<HomeBlock.AvailablePromoFilled, ItemCaldefenAvailablePromoBinding>.onPromoClick(view: View) {
    // When the holder no longer has an adapter position, the click is dropped and the item's
    // callback is not invoked.
    if (adapterPosition == RecyclerView.NO_POSITION) {
        return
    }

    item.onItemClicked.invoke()
}

/**
 * Заполняет view
 */
private fun AdapterDelegateViewBindingViewHolder<HomeBlock.AvailablePromoFilled, ItemCaldefenAvailablePromoBinding>.bindPromo() {
    with(binding) {
        titleView.text = item.title
        subtitleView.text = item.subtitle
        imageView.loadImage(item.icon)

        // A null or empty color skips tinting, so the card keeps whatever tint it already has.
        item.color?.takeIf { it.isNotEmpty() }?.let {
            // Any exception from applying the tint is reported and swallowed, so binding does not
            // crash.
            runCatching { cardView.setBackgroundTintFromHex(it) }
                .onFailure { ErrorReporter.report(it) }
        }
    }
}
