package ui.payment

import android.view.View
import androidx.core.view.isVisible
import app.binding.PaymentSheetBinding
import app.di2.ResourceIds
import availability.PaymentAvailabilityChecker
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

internal class PaymentMethodsView(binding: () -> PaymentSheetBinding) :
    BaseMviView<PaymentSheetBinding, GetCachedGiftCardDataUseCase, StoreFactory>(binding), MviView {

    /**
     * Evaluated once, on first access, from the view's context; later renders and clicks reuse
     * that result even if payment availability changes.
     */
    private val paymentAvailability by lazy { PaymentAvailabilityChecker().check(context) }

    /**
     * Listeners are attached once at construction; render only changes visibility, so a hidden
     * button keeps its listener.
     */
    init {
        with(binding()) {
            includeGooglePayButton.root.setOnClickListener(::onGooglePayClick)
            btnCard.setOnClickListener(::onCardClick)
            btnFastPaymentSystem.setOnClickListener(::onFastPaymentClick)
            includeBtnSberPay.root.setOnClickListener(::onSberPayClick)
        }
    }

    /**
     * Each payment button is shown or removed (GONE, taking no space) per the model's
     * availability, not per the cached check above.
     */
    override fun render(binding: PaymentSheetBinding, model: GetCachedGiftCardDataUseCase) =
        with(binding) {
            btnCard.visibility =
                if (model.availability().isCardAvailable()) View.VISIBLE else View.GONE
            btnFastPaymentSystem.visibility =
                if (model.availability().isFastPaymentAvailable()) View.VISIBLE else View.GONE
            includeGooglePayButton.root.visibility =
                if (model.availability().isGooglePayAvailable()) View.VISIBLE else View.GONE
            includeBtnSberPay.root.visibility =
                if (model.availability().isSberPayAvailable()) View.VISIBLE else View.GONE
            tvPriceInt.text = model.priceInt
            tvPriceDecimal.text = model.priceDecimal
            tvSubtitle.text =
                context.getString(
                    ResourceIds.subscription_payment_subtitle,
                    model.subtitleFirst,
                    model.subtitleSecond
                )
            // Hidden unless both parts are non-blank, so a half-filled subtitle never shows; the
            // text is still formatted and set first.
            tvSubtitle.isVisible = model.subtitleFirst.isNotBlank() &&
                    model.subtitleSecond.isNotBlank()
        }

    private val isPaymentAvailable: Boolean
        get() = paymentAvailability

    /**
     * Only the SberPay event carries the availability flag; the other click events are emitted
     * without it.
     */
    private fun onSberPayClick(v: View) =
        emitEvent(StoreFactory.SberPayClick(isPaymentAvailable))

    private fun onFastPaymentClick(v: View) =
        emitEvent(StoreFactory.FastPaymentClick)

    private fun onGooglePayClick(v: View) =
        emitEvent(StoreFactory.GooglePayClick)

    private fun onCardClick(v: View) =
        emitEvent(StoreFactory.CardClick)
}
