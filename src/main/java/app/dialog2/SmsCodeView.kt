/*
 * Renders the phone verification model onto the delete-account layout and turns user input into
 * PhoneVerificationEvent values. The init block wires the clicks and the SMS text watcher once.
 * renderModel repaints the fields on each new model, and setSmsCode writes a code into the field
 * without echoing it back as an input event.
 */
package app.dialog2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.DeleteAccountVerificationBinding
import app.deeplink.StringFormatter as PriceTextFormatter
import app.dialog2.Model as PhoneVerificationModel
import app.di2.ResourceIds
import ru.caldefen.presentation.view.setTextIfChanged
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ui.binding.BaseMviView

class SmsCodeView(
    binding: () -> DeleteAccountVerificationBinding
) : BaseMviView<DeleteAccountVerificationBinding, PhoneVerificationModel, PhoneVerificationEvent>(
    binding
) {

    /**
     * Read only when an error is shown; NONE skips locking, so the value should be accessed from a
     * single thread.
     */
    private val errorMessage by lazy(LazyThreadSafetyMode.NONE) { context.getString(ResourceIds.enter_correct_sms_code) }

    /**
     * Masks the phone field with the phone number slot layout; a terminated mask with input
     * forbidden when filled stops typing past the last slot.
     */
    private val maskWatcher: FormatWatcher = MaskFormatWatcher(MaskImpl.createTerminated(PriceTextFormatter.PHONE_NUMBER_SLOTS))

    /**
     * Every text change, typed or pasted, is forwarded as OnSmsCodeChanged carrying the full
     * current text; only afterTextChanged is used.
     */
    private val smsTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            emitEvent(PhoneVerificationEvent.OnSmsCodeChanged(s.toString()))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    }

    init {
        val binding = binding()

        binding.setupSmsInput()

        binding.actionBar.tvTitle.setText(context.getString(ResourceIds.options))
        binding.actionBar.ivBack.setOnClickListener {
            emitEvent(PhoneVerificationEvent.OnBackClick)
        }

        binding.smsCodeEdit.addTextChangedListener(smsTextWatcher)
        binding.deleteAccountButton.setOnClickListener {
            emitEvent(PhoneVerificationEvent.OnConfirmClick)
        }

        binding.smsRepeatRequest.setOnClickListener {
            emitEvent(PhoneVerificationEvent.OnResendClick)
        }
    }

    private fun DeleteAccountVerificationBinding.setupSmsInput() {
        with(maskWatcher) {
            mask.setForbidInputWhenFilled(true)
            installOn(phoneEdit)
        }
        // The check is true when the text is null or empty, so an empty field gets 7 after the
        // mask is installed, and that digit goes through the mask.
        if(phoneEdit.text?.isEmpty() != false) {
            phoneEdit.setText("7")
        }
    }

    /**
     * The watcher is detached while writing, so a code set from the store is not sent back as
     * OnSmsCodeChanged, which would feed the store its own value; the cursor is then placed after
     * the last character.
     */
    fun setSmsCode(binding: DeleteAccountVerificationBinding, smsCode: String) {
        binding.smsCodeEdit.removeTextChangedListener(smsTextWatcher)
        binding.smsCodeEdit.setTextIfChanged(smsCode)
        binding.smsCodeEdit.setSelection(smsCode.length)
        binding.smsCodeEdit.addTextChangedListener(smsTextWatcher)
    }

    override fun renderModel(
        binding: DeleteAccountVerificationBinding,
        model: PhoneVerificationModel
    ) {
        binding.phoneEdit.setText(model.phoneNumber)
        binding.smsCodeLayout.visibility = if(model.smsFieldIsVisible) View.VISIBLE else View.GONE
        // The error text is assigned only when the error is visible; when it is hidden, disabling
        // the error hides any earlier message.
        binding.smsCodeLayout.isErrorEnabled = model.smsErrorIsVisible
        if(model.smsErrorIsVisible) {
            binding.smsCodeLayout.error = errorMessage
        }
        binding.hintText.setText(model.hintRes)

        binding.deleteAccountButton.setText(model.buttonTitleRes)
        binding.smsRepeatHint.visibility = if(model.smsRepeatHintIsVisible) View.VISIBLE  else View.GONE
        binding.smsRepeatHint.text = model.smsRepeatRequestHintText
        binding.smsRepeatRequest.visibility = if (model.smsRepeatRequestIsVisible) View.VISIBLE else View.GONE
    }

    companion object
}
