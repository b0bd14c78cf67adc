/*
 * Binds the gift card data confirmation view and turns taps into FenleRioAction events. The init
 * block wires the toolbar back icon, the next button and a clickable privacy policy phrase. After
 * that, renderModel fills every field from each Model it receives. Optional SMS and email rows are
 * hidden when their values are blank. A plain-string send time is passed through an extra format
 * resource.
 */
package giftcard.dataverification

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.FenleRioBinding
import app.di2.ColorIds
import app.di2.ResourceIds
import app.error2.UiText
import app.ui.loadImage
import ui.binding.BaseMviView

class FenleRioViewHolder(
    binding: () -> FenleRioBinding
) : BaseMviView<FenleRioBinding, Model, FenleRioAction>(binding) {

    // Declared before init: the privacy policy text built there uses this span
    private val privacyPolicyLinkSpan = object : ClickableSpan() {
        // Tapping the linked phrase only emits PrivacyPolicyClick and does not open anything
        // itself.
        override fun onClick(view: View) {
            emitEvent(FenleRioAction.PrivacyPolicyClick)
        }

        // Runs whenever the span is drawn, removing the default link underline and recoloring the
        // phrase.
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.isUnderlineText = false
            textPaint.color = context.getColor(ColorIds.green_1)
        }
    }

    init {
        with(binding.invoke()) {
            actionBar.apply {
                title.setText(ResourceIds.gift_card_tool_bar_title)
                backIcon.setOnClickListener {
                    emitEvent(FenleRioAction.Back)
                }
            }

            tvPrivacyPolicy.apply {
                // ClickableSpan.onClick only receives taps when this movement method is set;
                // without it the span would just render.
                movementMethod = LinkMovementMethod.getInstance()
                // Sets the color of the background highlight on the linked phrase.
                highlightColor = context.getColor(ColorIds.green_3)
                // SPANNABLE keeps the span attached to the stored text.
                setText(buildPrivacyPolicyText(), TextView.BufferType.SPANNABLE)
            }

            btnNext.setOnClickListener {
                emitEvent(FenleRioAction.Close)
            }
        }
    }

    /**
     * Overwrites every bound field on each call, so nothing from the previous Model stays on
     * screen.
     */
    override fun renderModel(binding: FenleRioBinding, model: Model) {
        with(binding) {
            giftCardValueItem.ivGiftCardImage.loadImage(model.giftCardImageUrl)

            tvToWhomValue.setText(model.recipientName)
            tvFromWhomValue.setText(model.from)
            tvCongratulationMessageValue.setText(model.message)

            val dateAndTime = model.sendingDatetime
            // Only a raw UiText.Str is inserted into the format string; other UiText kinds are
            // shown exactly as resolved.
            val dateTimeText = if (dateAndTime is UiText.Str) {
                context.getString(ResourceIds.gift_card_data_date_time_msk_time_zone, dateAndTime.resolve(context))
            } else {
                dateAndTime.resolve(context)
            }
            tvDateAndTimeValue.setText(dateTimeText)

            val sendingBySms = model.recipientPhone
            // A blank phone such as "" or "  " hides both title and value. The text is still set,
            // so the value is current once the row shows again.
            val shouldShowSendingBySms = sendingBySms.isNotBlank()
            tvSendingBySmsValue.setText(sendingBySms)
            tvSendingBySmsValue.isVisible = shouldShowSendingBySms
            tvSendingBySmsTitle.isVisible = shouldShowSendingBySms

            val sendingByEmail = model.recipientEmail
            // Same rule as the SMS row: blank hides both views.
            val shouldShowSendingByEmail = sendingByEmail.isNotBlank()
            tvSendingByEmailValue.setText(sendingByEmail)
            tvSendingByEmailValue.isVisible = shouldShowSendingByEmail
            tvSendingByEmailTitle.isVisible = shouldShowSendingByEmail

            tvEmailForReceiptValue.setText(model.emailForReceipt)
        }
    }

    /**
     * Finds the mask text inside the body and spans it, so the mask must occur in the body. For
     * example, with body "Read the policy here" and mask "policy", indexOf gives 9 and the span
     * covers 9 to 15. A missing mask gives -1, and setSpan throws.
     */
    private fun buildPrivacyPolicyText(): Spannable {
        val fullText = context.getString(ResourceIds.gift_card_data_privacy_policy_body)
        val linkUrl = context.getString(ResourceIds.gift_card_data_privacy_policy_url_mask)
        val privacyPolicySpanStartIndex = fullText.indexOf(linkUrl)
        val spannable = SpannableString(fullText)
        spannable.setSpan(
            privacyPolicyLinkSpan,
            privacyPolicySpanStartIndex,
            privacyPolicySpanStartIndex + linkUrl.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }
}
