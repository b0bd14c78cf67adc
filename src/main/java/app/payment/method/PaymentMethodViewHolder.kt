/*
 * Binds the payment-method screen to an MVI view. Clicks on the action bar, the list rows and the
 * three bottom buttons become PaymentAction events, and each PaymentModel is drawn back onto the
 * same views. The lazily built adapter is shared: init attaches it to the list, and renderModel
 * replaces its items. Listeners are set once in init, while renderModel only sets text, state and
 * visibility, so it can run again for every new model.
 */
package app.payment.method

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PaymentScreenBinding
import app.di2.ResourceIds
import app.shared.delegates.PaymentMethodAdapter
import okhttp3.internal.toImmutableList
import payment3.PaymentMethod
import sberpay.SberPayAvailability
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

/** Обработчик экрана выбора способа оплаты */
class PaymentMethodViewHolder(binding: () -> PaymentScreenBinding) :
    BaseMviView<PaymentScreenBinding, PaymentModel, PaymentAction>(binding) {
    private val adapter by lazy {
        PaymentMethodAdapter(
            onOrderPaymentMethodClicked = { emitEvent(PaymentAction.OnPaymentMethodChanged(it)) },
            setNominalValue = { emitEvent(PaymentAction.OnNominalTextChanged(text = it)) }
        )
    }

    /**
     * Evaluated on first access, which is the first SberPay click; that result is then sent with
     * every later click.
     */
    private val sberPayEnabled by lazy { SberPayAvailability().isAvailable(context) }

    init {
        val binding = binding.invoke()
        with(binding) {
            actionBar.tvTitle.text = context.getString(ResourceIds.title_payment_method)
            actionBar.ivBack.setOnClickListener { emitEvent(PaymentAction.OnBackClick) }

            paymentsList.layoutManager = LinearLayoutManager(context)
            // The list gets its layout manager first, then the shared adapter whose callbacks turn
            // row clicks and nominal text edits into events.
            paymentsList.bindAdapter(adapter, binding)
            continueButton.setOnClickListener { emitEvent(PaymentAction.OnCloseClick) }
            // The SBP button sends the same close event as the continue button.
            sbpButton.root.setOnClickListener { emitEvent(PaymentAction.OnCloseClick) }
            sberPayButton.root.setOnClickListener { emitEvent(PaymentAction.OnSberPayClick(sberPayEnabled)) }
        }
    }

    override fun renderModel(binding: PaymentScreenBinding, model: PaymentModel) {
        with(binding) {
            with(model) {
                adapter.items = items.toImmutableList()
                // One flag gates all three buttons; the SBP and SberPay roots get it as clickable
                // and focusable instead of isEnabled.
                continueButton.isEnabled = buttonIsEnabled
                with(sbpButton.root) {
                    isClickable = buttonIsEnabled
                    isFocusable = buttonIsEnabled
                }
                with(sberPayButton.root) {
                    isClickable = buttonIsEnabled
                    isFocusable = buttonIsEnabled
                }
                // Each button shows only for its own buttonType, so at most one is visible; any
                // other type hides all three.
                continueButton.visibility = when (buttonType) {
                    OrderPaymentMethodStore.State.ButtonType.DEFAULT -> View.VISIBLE
                    else -> View.GONE
                }
                sbpButton.root.visibility = when (buttonType) {
                    OrderPaymentMethodStore.State.ButtonType.SBP -> View.VISIBLE
                    else -> View.GONE
                }
                sberPayButton.root.visibility = when (buttonType) {
                    OrderPaymentMethodStore.State.ButtonType.SBER_PAY -> View.VISIBLE
                    else -> View.GONE
                }
                // Only ONLINE gets the online warning text; every other method gets the general
                // card warning.
                cardWarningText.text = when (selectedMethod) {
                    PaymentMethod.ONLINE -> context.getString(ResourceIds.payment_card_warning_online)
                    else -> context.getString(ResourceIds.payment_card_warning)
                }
                onlinePayWarningText.visibility = when {
                    isOnlinePaymentWarningVisible -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }
}
