package ui.paymentchange

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.view.isVisible
import app.binding.ChangePaymentDialogBinding

/**
 * Asks what to do when the payment page is left, under the title and message the caller gives:
 * close confirms leaving, stay keeps the page, and change payment (shown only when the method may
 * be changed) asks for another payment method. Every button closes the dialog.
 */
class ChangePaymentDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val canChangePaymentMethod: Boolean,
    private val listener: PaymentChangeListener,
) : Dialog(context) {

    interface PaymentChangeListener {
        fun onConfirm()
        fun onChangePayment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ChangePaymentDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.titleView.text = title
        binding.messageView.text = message
        binding.changePaymentButton.isVisible = canChangePaymentMethod
        binding.changePaymentButton.setOnClickListener {
            dismiss()
            listener.onChangePayment()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
        binding.stayButton.setOnClickListener { dismiss() }
    }
}
