/*
 * Supplies the delegate for header rows: it claims only SelectionItem.Header entries, inflates the
 * header layout without attaching it to the parent, and binds no data, so the row's content never
 * changes with the item.
 */
package paymentmethods

import app.binding.ItemPaymentMethodHeaderBinding
import app.payment.model.SelectionItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createEmptyPaymentDelegate(): AdapterDelegate<List<SelectionItem>> {
    return adapterDelegateViewBinding<SelectionItem.Header, SelectionItem, ItemPaymentMethodHeaderBinding>(
        { layoutInflater, root -> ItemPaymentMethodHeaderBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is SelectionItem.Header }
    ) {
        // Nothing to bind for this item
    }
}
