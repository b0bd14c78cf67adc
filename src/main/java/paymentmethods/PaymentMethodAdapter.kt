/*
 * Builds the payment-method list adapter. It diffs new lists on a background thread with the
 * callback below, then sends each entry to the delegate for selectable items or the one for
 * headers. The click and change-amount callbacks are passed through to the item delegate.
 */
package paymentmethods

import androidx.recyclerview.widget.DiffUtil
import app.payment.model.SelectionItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class PaymentMethodAdapter(
    onPaymentMethodClicked: (SelectionItem.Item) -> Unit,
    setNominalValue: (String) -> Unit
) : AsyncListDifferDelegationAdapter<SelectionItem>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SelectionItem>() {
            override fun areItemsTheSame(
                oldItem: SelectionItem,
                newItem: SelectionItem
            ): Boolean {
                // Identity is by id alone, so an entry whose other fields change keeps its row and
                // is rebound in place rather than removed and re-inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SelectionItem,
                newItem: SelectionItem
            ): Boolean {
                return oldItem == newItem;
            }
        }
    }

    init {
        delegatesManager.addDelegate(createPaymentMethodDelegate(onPaymentMethodClicked, setNominalValue))
            .addDelegate(createEmptyPaymentDelegate())
    }
}
