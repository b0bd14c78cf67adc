/*
 * Binds the registration form to an MVI loop. The init block wires the close, continue, phone and
 * email controls so that each user input is emitted as a RegistrationAction. renderModel then
 * pushes each new Model back into the widgets. The phone field runs through a mask watcher, so the
 * unformatted digits read from the mask are both what gets emitted and what the model is compared
 * against. Error messages are loaded lazily from string resources and shown on the input layouts
 * according to the model's flags.
 */
package app.registration.ui

import android.view.View
import androidx.core.view.isVisible
import app.binding.CheckoutFormBinding
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.ui.addAfterTextChangedListener
import registration.RegistrationCheckResult
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setTextIfChanged
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ui.binding.BaseMviView

class RegistrationViewHolder(binding: () -> CheckoutFormBinding) :
    BaseMviView<CheckoutFormBinding, Model, RegistrationAction>(binding) {

    /**
     * A terminated mask built from the shared phone slot layout; its unformatted string is the
     * digits-only value used in both directions.
     */
    private val phoneFormatWatcher: FormatWatcher =
        MaskFormatWatcher(MaskImpl.createTerminated(StringFormatter.PHONE_NUMBER_SLOTS))

    private val titleText by lazy(LazyThreadSafetyMode.NONE) { context.getString(ResourceIds.registration) }
    private val emailTakenError by lazy(LazyThreadSafetyMode.NONE) { context.getString(ResourceIds.error_email_taken) }
    private val emailEmptyError by lazy(LazyThreadSafetyMode.NONE) { context.getString(ResourceIds.enter_email) }
    private val phoneInvalidError by lazy(LazyThreadSafetyMode.NONE) { context.getString(ResourceIds.enter_correct_phone) }

    init {
        with(binding()) {
            initPhoneField(this)
            toolbar.title.text = titleText
            toolbar.backIcon.setOnClickListener { onCloseClick(it) }

            // Reads the value from the mask rather than the edit text, so the emitted phone number
            // has no formatting characters.
            etPhone.addAfterTextChangedListener {
                val phone = phoneFormatWatcher.mask.toUnformattedString()
                emitEvent(RegistrationAction.OnPhoneChanged(phone))
            }

            etEmail.addOnTextChanged { text ->
                emitEvent(RegistrationAction.OnEmailChanged(text.toString()))
            }

            btnDone.setOnClickListener { onContinueClick(it) }
        }
    }

    private fun onCloseClick(view: View) {
        emitEvent(RegistrationAction.OnCloseClick)
    }

    private fun onContinueClick(view: View) {
        emitEvent(RegistrationAction.OnContinueClick)
    }

    /**
     * The watcher must be installed before the seed text is set, so that the seed passes through
     * the mask.
     */
    private fun initPhoneField(binding: CheckoutFormBinding) {
        with(phoneFormatWatcher) {
            mask.isHideHardcodedHead = true
            installOn(binding.etPhone)
        }

        // Only an empty field is seeded with "7"; any existing text is kept.
        if (binding.etPhone.text.isNullOrEmpty()) {
            binding.etPhone.setText("7")
        }
    }

    override fun renderModel(binding: CheckoutFormBinding, model: Model) {
        with(binding) {
            loadingLayout.root.isVisible = model.isLoading
            // Skips the write when the model already matches the masked digits, so the text does
            // not change and the listener does not emit again.
            if (model.phoneNumber != phoneFormatWatcher.mask.toUnformattedString())
                etPhone.setTextIfChanged(model.phoneNumber)

            // The message is assigned only when the error is shown; hiding it just disables the
            // error and leaves the old text in place.
            if (model.phoneNumberErrorIsVisible) {
                ilPhone.error = phoneInvalidError
            }
            ilPhone.isErrorEnabled = model.phoneNumberErrorIsVisible

            // Any result other than NONE, VALIDATION or TAKEN gets an empty message. requestLayout
            // re-measures the layout after the error text changes.
            if (model.emailError != RegistrationCheckResult.NONE) {
                ilEmail.error = when (model.emailError) {
                    RegistrationCheckResult.VALIDATION -> emailEmptyError
                    RegistrationCheckResult.TAKEN -> emailTakenError
                    else -> ""
                }
                ilEmail.requestLayout()
            } else {
                ilEmail.isErrorEnabled = false
            }
        }
    }

    companion object
}
