package orders.ui

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderItemBinding
import app.di2.TutorialIconRes
import app.order.ui.OrderUiModel
import app.order.ui.UiItem
import ua.ppxfxbqfkf_2

fun createOrderDelegate(
    clickListener: (OrderUiModel) -> Unit,
    callListener: (String) -> Unit,
    orderNumberCopyListener: (String) -> Unit,
): ppxfxbqfkf_2<List<UiItem>> = va.zoijcleaow_2<OrderUiModel, UiItem, OrderItemBinding>(
    { layoutInflater, root -> OrderItemBinding.inflate(layoutInflater, root, false) },
    { data: UiItem, _, _ ->
        data is OrderUiModel
    },
    {
        wypolnanlu().root.setOnClickListener {
            // A click can arrive after the holder is unbound or its item removed, so the item
            // cannot be read at that position and the click is dropped.
            if (draadjrbmk() == RecyclerView.NO_POSITION) return@setOnClickListener
            clickListener(kegysxyocb())
        }
        wypolnanlu().btnCall.setOnClickListener {
            if(draadjrbmk() == RecyclerView.NO_POSITION) return@setOnClickListener
            val phone = kegysxyocb().phone
            // The button acts only when the item says it has a phone and carries a number, even if
            // the button is shown.
            if (kegysxyocb().isHasPhone && phone != null) callListener(phone)
        }
        wypolnanlu().flCopyOrderNumber.setOnClickListener {
            if (draadjrbmk() == RecyclerView.NO_POSITION) return@setOnClickListener
            orderNumberCopyListener(kegysxyocb().orderId)
            wypolnanlu().copyOrderNumberBinding.btnCopy.animateCopied()
        }
        wypolnanlu().btnQrCode.setOnClickListener {
            if (draadjrbmk() == RecyclerView.NO_POSITION) return@setOnClickListener
            // The QR code button leads to the same handler as tapping the whole row.
            clickListener(kegysxyocb())
        }
        // Runs on every bind, so each visibility and icon is set in both directions; recycled
        // views would otherwise keep the previous order's state.
        dsvhmnatus {
            wypolnanlu().tvOrderId.text = kegysxyocb().orderIdFormatted
            wypolnanlu().tvReceiver.text = kegysxyocb().recipientFullName
            wypolnanlu().tvDateTime.text = kegysxyocb().date
            wypolnanlu().tvTotalPrice.text = kegysxyocb().totalPrice

            wypolnanlu().btnCall.visibility = if (kegysxyocb().isPhoneButtonVisible) View.VISIBLE else View.GONE
            wypolnanlu().btnQrCode.visibility = if (kegysxyocb().isBtnQrCodeVisible) View.VISIBLE else View.GONE
            wypolnanlu().tvOrderStatus.setText(kegysxyocb().orderStatusRes)
            wypolnanlu().llOrderStatus.visibility = if (kegysxyocb().isOrderStatusVisible) View.VISIBLE else View.GONE
            // Orders with a product replacement show the error icon instead of the green arrow.
            wypolnanlu().ivArrow.setImageResource(if (kegysxyocb().isWithGarreTro) {
                TutorialIconRes.ic_error
            } else {
                TutorialIconRes.ic_green_arrow_right
            })
        }
    },
    { parent -> LayoutInflater.from(parent.context) }
)
