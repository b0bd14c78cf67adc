package app.coupons.ui

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback

class PromoListAdapter : ua.eablkybsjg_2<Identifiable>(IdentityDiffCallback.instance) {

    init {
        // Promo delegate is the only one, so every item must be a CouponHint.
        wkgbmnqykc.ppxfxbqfkf(PromoDelegates.createPromoDelegate())
    }

}
