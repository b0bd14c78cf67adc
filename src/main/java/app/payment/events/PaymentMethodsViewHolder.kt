/*
 * Renders the basket payment screen from a Model and turns taps into PaymentEvent values. The init
 * block wires the button listeners and attaches the product adapter once. renderModel is then
 * called with each Model to show or dismiss the loading dialog, enable and show or hide each
 * payment option, and fill the product list and price texts. Each of the four payment buttons
 * emits OnPayPressed with its own PaymentKind, behind a per-button tap filter.
 */
package app.payment.events

import android.os.SystemClock
import android.view.View
import app.binding.BasketPaymentBinding
import app.dialogs.DefaultDialog
import app.payment.model.SelectPaymentMethodUiModel
import app.payment5.PaymentKind
import app.zalmelia.products.ObveDexAdapter
import app.ui.addDivider
import ui.binding.BaseMviView

internal class PaymentMethodsViewHolder(
    binding: () -> BasketPaymentBinding,
): BaseMviView<BasketPaymentBinding, Model, PaymentEvent>(binding) {

    /**
     * Created on first use and reused, so renderModel only swaps its items.
     */
    private val adapter by lazy { ObveDexAdapter() }

    /**
     * Created on first use.
     */
    private val loadingDialog by lazy { DefaultDialog(context) }

    init {
        with(binding()) {
            btnBack.setOnClickListener {
               emitEvent(PaymentEvent.OnGooglePayCanceled)
            }

            btnHome.setOnClickListener {
                emitEvent(PaymentEvent.OnGooglePayStarted)
            }

            // Payment buttons ignore repeated taps within 400 ms
            var googlePayLastClickTime = 0L
            // Each button has its own timestamp captured by its listener, so a tap on one button
            // never blocks a tap on another. Example: taps at 1000 and then 1300 ms drop the
            // second (300 < 400), while a tap at 1450 passes (450).
            googlePayButton.root.setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (elapsedRealtime - googlePayLastClickTime < 400L) return@setOnClickListener
                googlePayLastClickTime = SystemClock.elapsedRealtime()
                emitEvent(
                    PaymentEvent.OnPayPressed(SelectPaymentMethodUiModel(PaymentKind.PAY))
                )
            }

            var fastPaymentLastClickTime = 0L
            btnFastPaymentSystem.setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (elapsedRealtime - fastPaymentLastClickTime < 400L) return@setOnClickListener
                fastPaymentLastClickTime = SystemClock.elapsedRealtime()
                emitEvent(
                    PaymentEvent.OnPayPressed(SelectPaymentMethodUiModel(PaymentKind.SBP))
                )
            }

            var cardLastClickTime = 0L
            btnCard.setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (elapsedRealtime - cardLastClickTime < 400L) return@setOnClickListener
                cardLastClickTime = SystemClock.elapsedRealtime()
                emitEvent(
                    PaymentEvent.OnPayPressed(SelectPaymentMethodUiModel(PaymentKind.ONLINE))
                )
            }

            var sberPayLastClickTime = 0L
            sberPayButton.root.setOnClickListener {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                if (elapsedRealtime - sberPayLastClickTime < 400L) return@setOnClickListener
                sberPayLastClickTime = SystemClock.elapsedRealtime()
                emitEvent(
                    PaymentEvent.OnPayPressed(SelectPaymentMethodUiModel(PaymentKind.SBER_PAY))
                )
            }

            rvCartContent.addDivider()
            rvCartContent.adapter = adapter
        }
    }

    /**
     * Called on every render, so the dialog follows model.isLoading each time.
     */
    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Runs for each new Model and sets every view state outright, so no value from an earlier
     * model is kept.
     */
    override fun renderModel(binding: BasketPaymentBinding, model: Model) {
        with(binding) {
            setLoadingVisible(model.isLoading)
            // One flag, payButtonIsEnabled, governs all four payment buttons.
            btnCard.isEnabled = model.payButtonIsEnabled
            // Google Pay, fast payment and SberPay are disabled through clickable/focusable rather
            // than isEnabled, while the card button uses isEnabled.
            googlePayButton.root.isClickable = model.payButtonIsEnabled
            googlePayButton.root.isFocusable = model.payButtonIsEnabled
            btnFastPaymentSystem.isClickable = model.payButtonIsEnabled
            btnFastPaymentSystem.isFocusable = model.payButtonIsEnabled
            sberPayButton.root.isClickable = model.payButtonIsEnabled
            sberPayButton.root.isFocusable = model.payButtonIsEnabled

            // GONE removes a hidden option from the layout, so the visible buttons close up the
            // space.
            btnCard.visibility =
                if (model.availablePaymentMethods.cardAvailable) View.VISIBLE else View.GONE
            googlePayButton.root.visibility =
                if (model.availablePaymentMethods.gPayAvailable) View.VISIBLE else View.GONE

            btnFastPaymentSystem.visibility =
                if (model.availablePaymentMethods.sbpAvailable) View.VISIBLE else View.GONE

            sberPayButton.root.visibility =
      if (model.availablePaymentMethods.sberPayAvailable) View.VISIBLE else View.GONE


            // The product list comes from products, while totalCost fills the basket sum text.
            adapter.items = model.products
            // The price is split into whole and fractional parts, which are filled as two separate
            // texts.
            tvPriceInt.text = model.totalPriceInt
            tvPriceFract.text = model.totalPriceFractional
            // All texts are taken from the model as prepared strings, with no formatting here.
            tvProductsCountInBasket.text = model.productsQuantityDescription
            tvBasketSum.text = model.totalCost
        }
    }
}
