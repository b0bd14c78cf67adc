/*
 * Builds the list delegate that renders OrderUiModel rows through view binding. Click listeners
 * are attached once per created view holder and read its current item when tapped, while the bind
 * block refreshes text, visibility and icons on every rebind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package orders.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderItemBinding
import app.di2.TutorialIconRes
import app.order.ui.OrderUiModel
import app.order.ui.UiItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

/**
 * Matches only OrderUiModel entries, so other UiItem types fall through to later delegates.
 */
fun createOrderDelegate(
    clickListener: (OrderUiModel) -> Unit,
    callListener: (String) -> Unit,
    orderNumberCopyListener: (String) -> Unit,
): AdapterDelegate<List<UiItem>> = DslViewBindingListAdapterDelegate<OrderUiModel, UiItem, OrderItemBinding>(
    { layoutInflater, root -> OrderItemBinding.inflate(layoutInflater, root, false) },
    { data: UiItem, _, _ ->
        data is OrderUiModel
    },
    {
        binding.root.setOnClickListener {
            // Skips taps on a holder that is detached or pending removal, whose item may no longer
            // match an adapter position.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            clickListener(item)
        }
        binding.btnCall.setOnClickListener {
            if(bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Copied to a local so the null check smart-casts it; the call fires only when
            // isHasPhone is true and a number is present.
            val phone = item.phone
            if (item.isHasPhone && phone != null) callListener(phone)
        }
        binding.flCopyOrderNumber.setOnClickListener {
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // Passes the raw orderId, not the formatted text, then plays the copied animation.
            orderNumberCopyListener(item.orderId)
            binding.copyOrderNumberBinding.btnCopy.animateCopied()
        }
        binding.btnQrCode.setOnClickListener {
            // Same clickListener as the row, so both taps give the same callback.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            clickListener(item)
        }
        bind {
            binding.tvOrderId.text = item.orderIdFormatted
            binding.tvReceiver.text = item.recipientFullName
            binding.tvDateTime.text = item.date
            binding.tvTotalPrice.text = item.totalPrice

            // GONE rather than INVISIBLE, so hidden views free their layout space.
            binding.btnCall.visibility = if (item.isPhoneButtonVisible) View.VISIBLE else View.GONE
            binding.btnQrCode.visibility = if (item.isBtnQrCodeVisible) View.VISIBLE else View.GONE
            binding.tvOrderStatus.setText(item.orderStatusRes)
            binding.llOrderStatus.visibility = if (item.orderStatusIsVisible) View.VISIBLE else View.GONE
            // withGarreTro true shows the error icon; otherwise the green arrow.
            binding.ivArrow.setImageResource(if (item.withGarreTro) {
                TutorialIconRes.ic_error
            } else {
                TutorialIconRes.ic_green_arrow_right
            })
        }
    },
    { parent -> LayoutInflater.from(parent.context) }
)
