/*
 * Async-diffing adapter for Identifiable items that renders only the promo hint rows from
 * PromoDelegates.
 */
package app.coupons.ui

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback

class PromoListAdapter : com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {

    init {
        delegatesManager.addDelegate(PromoDelegates.createPromoDelegate())
    }

}
