/*
 * Shows a list of CouponItem values through four registered delegates, and computes list diffs off
 * the main thread. Rows are matched by itemId, and contents are compared only between items of the
 * same subtype. When a coupon changes in nothing but its viewed flag, the differ gets a payload,
 * so the bound row can update in place instead of being fully rebound. The two click callbacks are
 * passed on to the coupon delegate.
 */
package app.coupons.ui

import androidx.recyclerview.widget.DiffUtil
import coupon.CouponItem
import coupon.CouponPlaceholder

internal class CouponListAdapter(
    onCouponClicked: (String) -> Unit,
    onPromoCodeClicked: (CharSequence) -> Unit
) : com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<CouponItem>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CouponItem>() {
            override fun areItemsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            // Two items with the same itemId but different subtypes fall to the else branch, so
            // they count as changed and the row is rebound.
            override fun areContentsTheSame(oldItem: CouponItem, newItem: CouponItem): Boolean {
                return when {
                    oldItem is CouponItem.Header && newItem is CouponItem.Header -> {
                        oldItem == newItem
                    }
                    oldItem is CouponItem.Coupon && newItem is CouponItem.Coupon -> {
                        oldItem == newItem
                    }
                    oldItem is CouponItem.Info && newItem is CouponItem.Info -> {
                        oldItem == newItem
                    }
                    else -> false
                }
            }

            override fun getChangePayload(oldItem: CouponItem, newItem: CouponItem): Any? {
                if (oldItem is CouponItem.Coupon && newItem is CouponItem.Coupon) {
                    val changes = mutableListOf<Any>()
                    if (oldItem.viewed != newItem.viewed) changes.add(CouponPlaceholder.Blank)
                    // The payload is sent only when viewed is the sole differing field. For
                    // example, old viewed=false and new viewed=true with everything else equal
                    // gives [CouponPlaceholder.Blank]. If any other field also differs, null is
                    // returned and the row is fully rebound.
                    if (oldItem.copy(viewed = newItem.viewed) != newItem) return null
                    return if (changes.isNotEmpty()) changes else null
                } else {
                    return null
                }
            }
        }
    }

    init {
        // The ids 0 to 3 given here are the view types that SpacingItemDecoration compares, so
        // renumbering them changes the spacing.
        delegatesManager.addDelegate(0, createProfileDelegate())
        delegatesManager.addDelegate(1, createTextDelegate())
        delegatesManager.addDelegate(
            2, createCouponDelegate(onCouponClicked, onPromoCodeClicked)
        )
        delegatesManager.addDelegate(3, TextDelegates.createTextDelegate())
    }
}
