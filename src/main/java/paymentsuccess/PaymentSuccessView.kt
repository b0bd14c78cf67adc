/*
 * Draws a PaymentSuccessModel into a NotificationOrderBinding and turns taps on the continue
 * button and notification switch into events. The binding supplier is invoked once in init to
 * attach listeners, while renderModel is given a binding and model to draw. The model's
 * payloadFlow chooses the title, subtitle, button text and button tint, grouping flows into order,
 * scan-and-go, and subscription or gift-card cases.
 */
package paymentsuccess

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.binding.NotificationOrderBinding
import app.ui.getColorFromAttr
import app.ui.setBackgroundTintFromAttr
import app.paymentsuccess.PaymentSuccessOrderPrice
import app.di2.AttrIds
import app.di2.ResourceIds
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs.PaymentSuccessFlow
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class PaymentSuccessView(binding: () -> NotificationOrderBinding): BaseMviView<NotificationOrderBinding, PaymentSuccessModel, PaymentSuccessEvent>(binding) {
    init {
        val viewBinding = binding.invoke()
        viewBinding.continueButton.setOnClickListener {
            emitEvent(PaymentSuccessEvent.OnContinueClick)
        }
        // Setting isChecked in renderModel also reaches this listener when the value actually
        // changes, so rendering a new notificationIsChecked emits OnNotificationChanged too.
        viewBinding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            emitEvent(PaymentSuccessEvent.OnNotificationChanged(isChecked))
        }
    }

    override fun renderModel(binding: NotificationOrderBinding, model: PaymentSuccessModel) {
        // The when has no else, so a new PaymentSuccessFlow value stops compilation here and in
        // the two whens below until it is handled.
        binding.successTitle.text = when (model.payloadFlow) {
            PaymentSuccessFlow.DEFAULT,
            PaymentSuccessFlow.GOOGLE_PAY,
            PaymentSuccessFlow.VOICE_ASSISTANT -> context.getString(ResourceIds.title_order_formed)
            PaymentSuccessFlow.SCAN_GO,
            PaymentSuccessFlow.SCAN_GO_GOOGLE_PAY -> context.getString(ResourceIds.scan_go_payment_successful_title)
            PaymentSuccessFlow.SUBSCRIPTION,
            PaymentSuccessFlow.SUBSCRIPTION_GOOGLE_PAY,
            PaymentSuccessFlow.GIFT_CARD -> context.getString(ResourceIds.subscription_payment_title_complete)
        }
        binding.successSubtitle.text = getSubtitle(model)
        // Button text and tint are chosen together; only the scan-and-go flows use
        // colorAdditional1 instead of colorPrimary.
        val (textId, backgroundTintId) = when (model.payloadFlow) {
            PaymentSuccessFlow.DEFAULT,
            PaymentSuccessFlow.GOOGLE_PAY,
            PaymentSuccessFlow.VOICE_ASSISTANT -> Pair(ResourceIds.order_detail, AttrIds.colorPrimary)
            PaymentSuccessFlow.SCAN_GO,
            PaymentSuccessFlow.SCAN_GO_GOOGLE_PAY -> Pair(ResourceIds.action_fine, AttrIds.colorAdditional1)
            PaymentSuccessFlow.SUBSCRIPTION,
            PaymentSuccessFlow.SUBSCRIPTION_GOOGLE_PAY,
            PaymentSuccessFlow.GIFT_CARD -> Pair(
                ResourceIds.subscription_payment_success_confirm,
                AttrIds.colorPrimary
            )
        }
        binding.continueButton.text = context.getString(textId)
        // The tint is a theme attribute, so the actual colour depends on the current theme.
        binding.continueButton.setBackgroundTintFromAttr(backgroundTintId)
        binding.notificationSwitch.isChecked = model.notificationIsChecked
        // GONE rather than INVISIBLE, so hidden cards take no layout space.
        binding.notificationCard.visibility = if (model.notificationIsVisible) View.VISIBLE else View.GONE
        binding.googlePayInfo.visibility = if (model.googlePayMessageIsVisible) View.VISIBLE else View.GONE
    }

    private fun getSubtitle(model: PaymentSuccessModel): CharSequence {
        return when (model.payloadFlow) {
            PaymentSuccessFlow.DEFAULT,
            PaymentSuccessFlow.GOOGLE_PAY,
            PaymentSuccessFlow.VOICE_ASSISTANT -> {
                val step = context.getString(ResourceIds.title_start_assembly)
                // The passport note is appended with no separator, so any space or line break must
                // come from the string resources.
                if (model.isNeedPassport) {
                    "${step}${context.getString(ResourceIds.msg_needs_passport)}"
                } else {
                    step
                }

            }
            // Scan-and-go shows the price line with the total highlighted, not an assembly
            // message.
            PaymentSuccessFlow.SCAN_GO,
            PaymentSuccessFlow.SCAN_GO_GOOGLE_PAY -> buildOrderPriceText(model.orderPrice)
            PaymentSuccessFlow.SUBSCRIPTION,
            PaymentSuccessFlow.SUBSCRIPTION_GOOGLE_PAY -> context.getString(ResourceIds.subscription_payment_success_message)
            PaymentSuccessFlow.GIFT_CARD -> context.getString(ResourceIds.gift_card_payment_success_message)
        }
    }

    /**
     * Colours only the total inside the message. For example, formattedMessage "Total 250",
     * totalPrice "250" and indexOfTotalPrice 6 colour characters 6 to 9. The index plus the
     * total's length must stay within the message, or setSpan throws.
     */
    private fun buildOrderPriceText(orderPrice: PaymentSuccessOrderPrice?): CharSequence {
        // With no price, the subtitle is left empty.
        orderPrice ?: return ""
        val spannable = SpannableString(orderPrice.formattedMessage)
        spannable.setSpan(
            ForegroundColorSpan(context.getColorFromAttr(orderPrice.priceColorAttr)),
            orderPrice.indexOfTotalPrice,
            orderPrice.indexOfTotalPrice + orderPrice.totalPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }
}
