/*
 * Builds the adapter delegate that shows a SponsorUiModel as a logo, inflated as SponsorBinding
 * with the parent's LayoutInflater. Each view holder gets one DebouncedSponsorClickListener when
 * it is created. That listener reports the holder's current adapter position to the caller. Each
 * bind either loads or clears the logo image.
 */
package ui.sponsors

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SponsorBinding
import app.list.diff.Identifiable
import app.promotion.SponsorUiModel
import app.ui.loadImage
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

object SponsorDelegates {
    @JvmStatic
    fun createSponsorDelegate(
        onSponsorClick: ((Int) -> Unit)?,
    ): AdapterDelegate<List<Identifiable>> {

        return adapterDelegateViewBinding<SponsorUiModel, Identifiable, SponsorBinding>(
            viewBinding = SponsorItemInflater(),
            on = { item, _, _ ->
                item is SponsorUiModel
            },
            block = fun AdapterDelegateViewBindingViewHolder<SponsorUiModel, SponsorBinding>.() {
                // Without a click handler the item view is disabled, so touches on it produce no
                // clicks.
                binding.root.isEnabled = onSponsorClick != null

                binding.root.setOnClickListener(
                    DebouncedSponsorClickListener(this, onSponsorClick)
                )
                bind {
                    val item = item

                    // A null or empty pic makes no load call, so the logo is cleared instead, which
                    // also cancels a load still running for the previous sponsor.
                    if (!item.pic.isNullOrEmpty()) {
                        binding.logo.loadImage(item.pic)
                    } else {
                        Glide.with(binding.logo).clear(binding.logo)
                    }
                }
            },
            layoutInflater = ParentSponsorInflaterProvider()
        )
    }

    private class SponsorItemInflater : (LayoutInflater, ViewGroup) -> SponsorBinding {
        override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): SponsorBinding
                = SponsorBinding.inflate(layoutInflater, parent, false)
    }

    private class ParentSponsorInflaterProvider : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater
                = LayoutInflater.from(parent.context)
    }

    /**
     * Each instance belongs to one view holder, so lastClickTime and the debounce apply only to
     * clicks on that item view.
     */
    private class DebouncedSponsorClickListener(
        private val scope: AdapterDelegateViewBindingViewHolder<SponsorUiModel, SponsorBinding>,
        private val onClick: ((Int) -> Unit)?,
    ) : View.OnClickListener {

        private val debounceIntervalMs = 400L
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = SystemClock.elapsedRealtime()

            // Ignores clicks that come within the debounce interval of the previous one.
            if (now - lastClickTime < debounceIntervalMs) return

            // Only accepted clicks move lastClickTime, so the interval counts from the last click
            // that got through: with clicks at 1000, 1300 and 1450 ms, the one at 1300 is dropped
            // and the one at 1450 passes.
            lastClickTime = SystemClock.elapsedRealtime()

            // The time is recorded before this check, so a click on a holder without a position
            // still starts a new interval.
            if(scope.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onClick?.invoke(scope.bindingAdapterPosition)
            }
        }

    }
}
