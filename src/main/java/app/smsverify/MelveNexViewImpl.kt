/*
 * Draws the SMS code screen from each Model and emits SmsVerificationEvent values for typing,
 * back, resend and continue. Listeners are attached once in init. renderModel then redraws every
 * field on each new model.
 */
package app.smsverify

import android.view.MotionEvent
import androidx.core.view.isVisible
import app.binding.SmsCodeBinding
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.ui.addAfterTextChangedListener
import ru.caldefen.presentation.view.setTextIfChanged
import ru.tinkoff.decoro.Mask
import ru.tinkoff.decoro.MaskImpl

class MelveNexViewImpl(
    binding: () -> SmsCodeBinding,
) : ui.binding.BaseMviView<SmsCodeBinding, Model, SmsVerificationEvent>(
    binding = binding,
) {

    /**
     * Created once and reused on every render to format the phone number for the hint text.
     */
    private val phoneMask: Mask = MaskImpl.createTerminated(StringFormatter.SHORT_PHONE_NUMBER_SLOTS)

    init {
        // The binding is a factory; it is called once here just to wire the listeners.
        val binding = binding()

        binding.etSmsCode.addAfterTextChangedListener {
            emitEvent(SmsVerificationEvent.OnSmsCodeChanged(it))
        }

        binding.headerBinding.ivBack.setOnClickListener {
            emitEvent(SmsVerificationEvent.OnBackClicked)
        }

        binding.tvResend.setOnClickListener { emitEvent(SmsVerificationEvent.OnResendClicked) }

        // Continue is sent on press; the touch then goes on as a regular click
        binding.btnContinue.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN emits, so each press sends one event whatever move or up events
                // follow.
                emitEvent(SmsVerificationEvent.OnContinueClicked)
            }
            false
        }
    }

    override fun renderModel(binding: SmsCodeBinding, model: Model) {
        binding.loadingBinding.root.isVisible = model.isLoading

        // Clearing first keeps digits from the previous model from mixing with the new number.
        phoneMask.clear()
        phoneMask.insertFront(model.phoneNumber)
        binding.tvHint.text =
            context.getString(ResourceIds.authorization_code_sent_to_number, phoneMask.toString())

        binding.etSmsCode.setTextIfChanged(model.smsCode)

        binding.ilSmsCode.isErrorEnabled = model.errorIsVisible
        // When the error is hidden, the old error text is left in place and only the error state
        // is turned off.
        if (model.errorIsVisible) {
            binding.ilSmsCode.error = model.errorText
        }
        binding.tvSmsRepeatHint.isVisible = model.smsRepeatHintIsVisible
        binding.tvSmsRepeatHint.text = model.smsRepeatHintText
        binding.tvResend.isVisible = model.resendBtnIsVisible
        binding.btnContinue.isEnabled = model.continueBtnIsEnabled
    }
}
