package paymentmethods

import app.binding.PaymentMethodHeaderBinding2
import app.payment.model.SelectionItem
import ua.ppxfxbqfkf_2
import va.adapterDelegateViewBinding

/**
 * Header rows bind no data, so this delegate only inflates the layout and matches
 * SelectionItem.Header.
 */
fun createEmptyPaymentDelegate(): ppxfxbqfkf_2<List<SelectionItem>> {
    return adapterDelegateViewBinding<SelectionItem.Header, SelectionItem, PaymentMethodHeaderBinding2>(
        { layoutInflater, root -> PaymentMethodHeaderBinding2.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is SelectionItem.Header }
    ) {
        // Nothing to bind for this item
    }
}
