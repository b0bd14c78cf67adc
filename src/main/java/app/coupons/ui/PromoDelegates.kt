package app.coupons.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.StatusBinding
import app.list.diff.Identifiable
import app.ui.setBackgroundTintFromHex
import coupon.CouponHint

object PromoDelegates {

    /**
     * Matches only CouponHint; list items of any other Identifiable type have no delegate here.
     */
    fun createPromoDelegate(): ua.ppxfxbqfkf_2<List<Identifiable>> {
        return va.zoijcleaow_2(
            ViewBindingInflater.instance,
            { item, _, _ ->
                item is CouponHint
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
        val instance: va.iobyxmoadg_2<CouponHint, StatusBinding>.() -> Unit = {
            dsvhmnatus {
                wypolnanlu().tvOnlineStatus.text = kegysxyocb().title
                // Tint comes from the hint's hex color string, applied on every bind so recycled
                // views never keep an earlier color.
                wypolnanlu().tvOnlineStatus.setBackgroundTintFromHex(kegysxyocb().color)
            }
        }
    }
}
