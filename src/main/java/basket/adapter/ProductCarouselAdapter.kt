/*
 * An adapter for Identifiable items whose list diffs are computed off the main thread through
 * IdentityDiffCallback. Its delegate is registered once, in init.
 */
package basket.adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback

class ProductCarouselAdapter : AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {

    init {
        delegatesManager.addDelegate(createDelegate())
    }

}
