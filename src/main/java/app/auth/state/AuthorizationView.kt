/*
 * Binds the phone-and-agreement screen to an MVI store. Input on the phone field, the buttons, the
 * checkbox and a clickable span in the legal text become ViewEvents through emitEvent. renderModel
 * turns Model flags into the phone field error, the agreement error and the progress overlay. The
 * phone field runs through a decoro mask, and phone events carry the unformatted text that mask
 * holds. All wiring happens once in init, on a single binding instance.
 */
package app.auth.state

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.PhoneAgreementBinding
import app.deeplink.StringFormatter
import app.di2.AttrIds
import app.di2.ResourceIds
import app.ui.addAfterTextChangedListener
import app.ui.getColorFromAttr
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ui.binding.BaseMviView

class AuthorizationView(binding: () -> PhoneAgreementBinding) :
    BaseMviView<PhoneAgreementBinding, Model, ViewEvent>(binding) {

    /**
     * Loaded on first use, without locking, so the string is read only once an error is first
     * shown.
     */
    private val enterPhoneHint by lazy(LazyThreadSafetyMode.NONE) {
        context.getString(ResourceIds.enter_correct_phone)
    }
    /**
     * A terminated mask stops input after the last slot of PHONE_NUMBER_SLOTS.
     */
    private val phoneFormatWatcher: FormatWatcher = MaskFormatWatcher(
        MaskImpl.createTerminated(StringFormatter.PHONE_NUMBER_SLOTS)
    )

    init {
        val bindingInstance = binding.invoke()
        // Runs before the text listener below is attached, so prefilling the field emits no phone
        // event.
        setupPhoneInput(bindingInstance)
        setupLegalText(bindingInstance)

        bindingInstance.etPhone.addAfterTextChangedListener {
            // Reads from the mask rather than from the EditText, so the event gets the text
            // without its formatting.
            val phone = phoneFormatWatcher.mask.toUnformattedString()
            emitEvent(ViewEvent.OnPhoneNumberChanged(phone))
        }
        // Back and cancel leave the screen; the store answers both through NavigateBack.
        bindingInstance.header.ivBack.setOnClickListener {
            emitEvent(ViewEvent.ForgotPasswordClicked)
        }
        bindingInstance.btnContinue.setOnClickListener {
            emitEvent(ViewEvent.Initialized)
        }
        bindingInstance.btnCancel.setOnClickListener {
            emitEvent(ViewEvent.SubmitClicked)
        }
        bindingInstance.cbAgreement.setOnCheckedChangeListener { _, isChecked ->
            emitEvent(ViewEvent.OnCheckboxChanged(isChecked))
        }
    }

    private fun setupLegalText(binding: PhoneAgreementBinding) {
        val clickableSpan = object : ClickableSpan() {
            // The legal link opens the legal information through the store's DismissDialog.
            override fun onClick(widget: View) {
                emitEvent(ViewEvent.BackClicked)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.getColorFromAttr(AttrIds.colorPrimary)
                ds.isUnderlineText = false
            }
        }
        val legalText = context.getString(ResourceIds.authorization_legal_info_text)
        val clickableText = context.getString(ResourceIds.authorization_legal_info_clickable_text)
        // The clickable text must occur inside the legal text, or indexOf returns -1 and setSpan
        // throws. For example, "Read terms here" with "terms" gives 5 and 10.
        val startSpan = legalText.indexOf(clickableText)
        val endSpan = startSpan + clickableText.length
        val spannableString = SpannableString(legalText).apply {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            setSpan(clickableSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun setupPhoneInput(binding: PhoneAgreementBinding) {
        phoneFormatWatcher.mask.isHideHardcodedHead = true
        phoneFormatWatcher.installOn(binding.etPhone)
        // Prefills only an empty field, so text already in the field is kept.
        if (binding.etPhone.text.isNullOrEmpty()) {
            binding.etPhone.setText("7")
        }
    }

    override fun renderModel(
        binding: PhoneAgreementBinding,
        model: Model,
    ) {
        // Assigning error also turns error display on, and disabling it clears the message and its
        // space.
        if (model.phoneNumberErrorIsVisible) {
            binding.ilPhone.error = enterPhoneHint
        } else {
            binding.ilPhone.isErrorEnabled = false
        }
        binding.tvAgreementError.isVisible = model.agreementErrorIsVisible
        binding.progress.root.isVisible = model.isLoading
    }

    /**
     * Sent when the user agrees to register an unknown number: the store opens the registration
     * screen with the number entered.
     */
    fun onSubmit() {
        emitEvent(ViewEvent.ResendCodeClicked)
    }

    companion object
}
