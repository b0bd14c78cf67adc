/*
 * Draws the privacy-policy dialog and turns user taps into ViewEvent values. The constructor does
 * the one-time setup: it builds the scrollable body text, with a bold header and a clickable link
 * span, and wires both buttons. renderModel applies each Model by setting texts from string
 * resource ids and swapping the buttons for a progress bar while loading. A tap on the link span
 * emits ReadPolicyEvent through the same emitEvent path the buttons use.
 */
package privacypolicy2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import app.binding.AcceptDialogBinding
import app.di2.ColorIds
import app.di2.ResourceIds
import ui.binding.BaseMviView

class PrivacyPolicyView(binding: () -> AcceptDialogBinding) :
    BaseMviView<AcceptDialogBinding, Model, ViewEvent>(binding) {

    /**
     * This initializer sits above init, so the span exists before buildPolicyText attaches it.
     */
    private val policyLinkSpan = PolicyLinkSpan()

    init {
        with(binding()) {
            bodyView.movementMethod = ScrollingMovementMethod.getInstance()
            // LinkMovementMethod routes touches to ClickableSpan.onClick, so the link only
            // responds while this method is set.
            bodyView.movementMethod = LinkMovementMethod.getInstance()
            // Color drawn behind the link while it is pressed.
            bodyView.highlightColor = bodyView.context.getColor(ColorIds.green_3)
            // The SPANNABLE buffer type keeps the spans attached after setText.
            bodyView.setText(buildContent(), TextView.BufferType.SPANNABLE)
            acceptButton.setOnClickListener { emitEvent(ViewEvent.AcceptEvent) }
            // The cancel button, labeled with btnReadText in renderModel, emits CancelEvent, which
            // the binder maps to Close.
            cancelButton.setOnClickListener { emitEvent(ViewEvent.CancelEvent) }
        }
    }

    override fun renderModel(binding: AcceptDialogBinding, model: Model) {
        with(binding) {
            titleView.setText(model.title)
            descriptionView.setText(model.description)
            acceptButton.setText(model.btnAcceptText)
            cancelButton.setText(model.btnReadText)
            // For example, with isLoadingVisible true both buttons become INVISIBLE but keep their
            // layout space, and the progress bar becomes VISIBLE. With it false, the progress bar
            // becomes GONE.
            acceptButton.visibility = if (model.isLoadingVisible) View.INVISIBLE else View.VISIBLE
            cancelButton.visibility = if (!model.isLoadingVisible) View.VISIBLE else View.INVISIBLE
            progressBar.visibility = if (!model.isLoadingVisible) View.GONE else View.VISIBLE
        }
    }

    private fun buildContent(): Spannable {
        return SpannableStringBuilder().apply {
            append(buildHeader())
            append("\n\n")
            append(buildPolicyText())
        }
    }

    private fun buildPolicyText(): Spannable {
        // The link covers the first occurrence of the mask in the body. For example, body "See our
        // policy here" with mask "policy" gets a span from 8 to 14. The mask must occur in the
        // body, or indexOf returns -1 and setSpan receives a negative start.
        val text = context.getString(ResourceIds.privacy_policy_body)
        val linkText = context.getString(ResourceIds.privacy_policy_url_mask)
        val startingIndex = text.indexOf(linkText)
        val spannable = SpannableString(text)
        spannable.setSpan(
            policyLinkSpan,
            startingIndex,
            startingIndex + linkText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannable
    }

    private fun buildHeader(): Spannable {
        val text = context.getString(ResourceIds.privacy_policy_header)
        val spannable = SpannableString(text)
        // Bolds the whole header, from 0 to its full length.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Declared inner so it can reach the view's emitEvent and context.
     */
    private inner class PolicyLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            emitEvent(ViewEvent.ReadPolicyEvent)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super is not called, so ClickableSpan's default underlined link color is replaced by
            // plain green_1 text.
            ds.isUnderlineText = false
            ds.color = context.getColor(ColorIds.green_1)
        }

    }

    private companion object
}
