/*
 * Binds a selectable payment-method row: title, subtitle, a radio icon that reflects selection,
 * and a change-amount input. The click and text listeners are attached once, when the holder is
 * created, and read the holder's current item. bind runs for each item and refreshes the views.
 */
package paymentmethods

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentMethodItemBinding
import app.payment.model.SelectionItem
import app.payment5.PaymentType
import app.di2.TutorialIconRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.ui.addAfterTextChangedListener
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createPaymentMethodDelegate(
    onPaymentMethodClicked: (SelectionItem.Item) -> Unit,
    setNominalValue: (String) -> Unit
): AdapterDelegate<List<SelectionItem>> {
    return adapterDelegateViewBinding<SelectionItem.Item, SelectionItem, PaymentMethodItemBinding>(
        { layoutInflater, root -> PaymentMethodItemBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is SelectionItem.Item }
    ) {
        binding.root.setOnClickListener {
            // Ignores clicks on a holder that has no adapter position, such as one being removed.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onPaymentMethodClicked(item)
            }
        }
        // Set once per holder; values are reported only while the change input is shown.
        binding.nominalInput.nominalInput.addAfterTextChangedListener { value ->
            if (binding.nominalInput.root.visibility == View.VISIBLE) {
                setNominalValue(value)
            }
        }
        bind {
            with(binding) {
                title.setText(item.title)
                subtitle.setText(item.subtitle)
                nominalInput.root.visibility =
                    if (item.type == PaymentType.CASH && item.isSelected && !item.isPickupDelivery) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                icon.setImageResource(
                    if (item.isSelected) TutorialIconRes.ic_radio_true else TutorialIconRes.ic_radio_false
                )
                nominalInput.nominalInput.setText(item.change)
                // Moves the cursor to the end of the restored amount, e.g. index 3 for "500".
                nominalInput.nominalInput.setSelection(item.change.length)
            }
        }
    }
}
