package app.radio

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * [AsyncListDifferDelegationAdapter] для выбора адреса из результатов поиска. Использует
 * [IdentityDiffCallback] и [createRadioDelegate]
 */
internal class AddressListAdapter(clickListener: (id: String) -> Unit) :
    AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {
    /**
     * Only one delegate is registered, so this list is meant to hold address results only.
     */
    init {
        delegatesManager.addDelegate(createRadioDelegate({ clickListener(it) }))
    }
}
