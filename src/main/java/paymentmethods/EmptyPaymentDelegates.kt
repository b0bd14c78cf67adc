package paymentmethods

import app.binding.PaymentMethodHeaderBinding2
import app.payment.model.SelectionItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Header rows bind no data, so this delegate only inflates the layout and matches
 * SelectionItem.Header.
 */
fun createEmptyPaymentDelegate(): AdapterDelegate<List<SelectionItem>> {
    return adapterDelegateViewBinding<SelectionItem.Header, SelectionItem, PaymentMethodHeaderBinding2>(
        { layoutInflater, root -> PaymentMethodHeaderBinding2.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is SelectionItem.Header }
    ) {
        // Nothing to bind for this item
    }
}
