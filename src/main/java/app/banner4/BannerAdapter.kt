/*
 * Provides banner rows for a delegate-based list. Each row inflates the banner layout, loads the
 * image of the item at its position modulo the list size, and passes taps to the callback as raw
 * adapter positions. Taps that come too soon after the last accepted tap are dropped.
 */
package app.banner4

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerUiModel
import app.binding.BannerSpecialBinding
import app.ui.loadImage
import base.BaseViewHolder

class BannerAdapter(
    private val listener: (position: Int) -> Unit,
) : AdapterDelegate<List<BannerUiModel>>() {

    override fun onCreateViewHolder(parent: ViewGroup): BannerViewHolder {
        val binding = BannerSpecialBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false,
        )
        return BannerViewHolder(binding, listener)
    }

    override fun onBindViewHolder(
        items: List<BannerUiModel>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        holder as BannerViewHolder
        // Modulo lets positions past the list end reuse banners, e.g. position 7 with 3 items
        // binds item 1. Items must not be empty.
        holder.bind(items[position % items.size])
    }

    /**
     * Claims every position, so any delegate added later to the same manager is never picked.
     */
    override fun isForViewType(items: List<BannerUiModel>, position: Int): Boolean = true

    class BannerViewHolder(
        private val binding: BannerSpecialBinding,
        listener: (position: Int) -> Unit,
    ) : BaseViewHolder(binding.root) {

        init {
            itemView.setOnClickListener(object : View.OnClickListener {

                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    val now = SystemClock.elapsedRealtime()
                    // Taps within 400 ms of the last accepted one are dropped: after an accepted
                    // tap at 1000 ms, a tap at 1300 ms is ignored and one at 1450 ms passes.
                    if (now - lastClickTime < MIN_CLICK_INTERVAL) {
                        return
                    }

                    lastClickTime = SystemClock.elapsedRealtime()
                    // A holder that is detached or awaiting layout has no position, so its taps
                    // are not reported.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        listener.invoke(bindingAdapterPosition)
                    }
                }
            })
        }

        fun bind(banner: BannerUiModel) {
            binding.ivBanner.loadImage(banner.imageUrl)
        }

        private companion object {
            private const val MIN_CLICK_INTERVAL = 400L
        }
    }
}
