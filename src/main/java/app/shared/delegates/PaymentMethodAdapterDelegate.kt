/*
 * Builds the list row for one payment method. Click and text-change listeners are attached once
 * per view holder, while bind refreshes titles, the nominal input's visibility and the radio icon
 * for whichever item is currently attached.
 */
package app.shared.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.OrderPaymentMethodBinding
import app.list.diff.Identifiable
import app.receipt.items.ItemModel
import app.ui.addAfterTextChangedListener
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import payment3.PaymentMethod

fun createAdapterDelegate(onOrderPaymentMethodClicked: (ItemModel.TypedItem) -> Unit, setNominalValue: (String) -> Unit) =
    adapterDelegateViewBinding<ItemModel.TypedItem, Identifiable, OrderPaymentMethodBinding>(
        { layoutInflater, root -> OrderPaymentMethodBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is ItemModel.TypedItem }) {
        binding.root.setOnClickListener {
            // Clicks on a holder that is being removed or is not yet laid out report NO_POSITION
            // and are ignored, so item is not read from a stale row.
            if (adapterPosition != RecyclerView.NO_POSITION)
                onOrderPaymentMethodClicked.invoke(item)
        }
        // Set once per view holder; edits are reported through setNominalValue.
        binding.nominalInputLayout.nominalInput.addAfterTextChangedListener(setNominalValue)

        // Runs on every rebind, so each view state set here must be set for both outcomes or
        // recycled rows would keep the previous item's state.
        bind {
            binding.tvPaymentTitle.setText(item.titleRes)
            binding.tvPaymentSubtitle.setText(item.subtitleRes)

            // Nominal input is shown only for a selected cash payment without pickup delivery
            binding.nominalInputLayout.root.visibility = when
                    (item.type == PaymentMethod.CASH &&
                        item.isSelected &&
                        !item.isPickupDelivery) {
                // For example, a selected CASH item with pickup delivery gets GONE, while the same
                // item without pickup gets VISIBLE.
                true -> View.VISIBLE
                false -> View.GONE
            }
            binding.ivRadioIcon.setImageResource(if (item.isSelected) R.drawable.ic_radio_true else R.drawable.ic_radio_false)
        }
    }
