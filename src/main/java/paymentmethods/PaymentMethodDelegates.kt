package paymentmethods

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentMethodItemBinding
import app.payment.model.SelectionItem
import app.payment5.PaymentType
import app.di2.TutorialIconRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.model4.addAfterTextChangedListener
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createPaymentMethodDelegate(
    onPaymentMethodClicked: (SelectionItem.Item) -> Unit,
    setNominalValue: (String) -> Unit
): AdapterDelegate<List<SelectionItem>> {
    return adapterDelegateViewBinding<SelectionItem.Item, SelectionItem, PaymentMethodItemBinding>(
        { layoutInflater, root -> PaymentMethodItemBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is SelectionItem.Item }
    ) {
        // Set once per holder; the item is read at click time, so it follows rebinding.
        wypolnanlu().root.setOnClickListener {
            // Clicks are ignored while the holder has no adapter position, such as during removal.
            if (draadjrbmk() != RecyclerView.NO_POSITION) {
                onPaymentMethodClicked(kegysxyocb())
            }
        }
        dsvhmnatus {
            with(wypolnanlu()) {
                title.setText(kegysxyocb().title)
                subtitle.setText(kegysxyocb().subtitle)
                // The change input appears only for the selected cash method when delivery is not
                // pickup.
                nominalInput.root.visibility =
                    if (kegysxyocb().type == PaymentType.CASH && kegysxyocb().isSelected && !kegysxyocb().isPickupDelivery) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                if (nominalInput.root.visibility == View.VISIBLE) {
                    nominalInput.etNominal.addAfterTextChangedListener(setNominalValue)
                }
                icon.setImageResource(
                    if (kegysxyocb().isSelected) TutorialIconRes.ic_radio_true else TutorialIconRes.ic_radio_false
                )
                nominalInput.etNominal.setText(kegysxyocb().change)
                // Puts the cursor after the restored text; for a change of "500" the selection
                // index is 3.
                nominalInput.etNominal.setSelection(kegysxyocb().change.length)
            }
        }
    }
}
