/*
 * Builds the delegate that renders CouponHintUiModel entries of an Identifiable list as status
 * rows. The delegate is put together from three lambdas held in private singletons. One inflates
 * StatusBinding without attaching it to the parent, one gets a LayoutInflater from the parent's
 * context, and one binds the hint's title and color into the status text on each bind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coupons.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.StatusBinding
import app.list.diff.Identifiable
import app.ui.setBackgroundTintFromHex
import coupon.CouponHintUiModel

object PromoDelegates {

    fun createPromoDelegate(): com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Identifiable>> {
        return com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate(
            ViewBindingInflater.instance,
            { item, _, _ ->
                item is CouponHintUiModel
            },
            PromoBindingInit.instance,
            InflaterProvider.instance
        )
    }

    private object ViewBindingInflater {
        val instance: (
            LayoutInflater,
            ViewGroup
        ) -> StatusBinding = { layoutInflater, viewGroup ->
            StatusBinding.inflate(layoutInflater, viewGroup, false)
        }
    }

    private object InflaterProvider {
        val instance: (ViewGroup) -> LayoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        }
    }

    private object PromoBindingInit {
        val instance: com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder<CouponHintUiModel, StatusBinding>.() -> Unit = {
            bind {
                binding.statusText.text = item.title
                // item.color is a hex value, applied as the background tint rather than the text
                // color.
                binding.statusText.setBackgroundTintFromHex(item.color)
            }
        }
    }
}
