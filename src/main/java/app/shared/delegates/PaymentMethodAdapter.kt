/*
 * Shows a list of Identifiable items, diffing updates in the background through
 * IdentityDiffCallback; payment-method rows are registered first, then the delegate from
 * createDelegate for remaining item types.
 */
package app.shared.delegates

import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.receipt.items.ItemModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class PaymentMethodAdapter(onOrderPaymentMethodClicked: (ItemModel.TypedItem) -> Unit,
                           setNominalValue: (String) -> Unit
): AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {

    init {
        delegatesManager.addDelegate(createAdapterDelegate(onOrderPaymentMethodClicked, setNominalValue))
            .addDelegate(createDelegate())
    }
}
