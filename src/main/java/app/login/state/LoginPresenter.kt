/*
 * Binds the login layout to the MVI loop: text watchers and click listeners turn user input into
 * LoginEvent values through emitEvent, and renderModel pushes each Model back onto the views. The
 * phone field runs through a decoro mask, so phone events carry the mask's unformatted value, not
 * the displayed text. All wiring happens once in init, which calls the binding lambda a single
 * time.
 */
package app.login.state

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.LoginBinding
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ui.binding.BaseMviView

class LoginPresenter(binding: () -> LoginBinding) :
    BaseMviView<LoginBinding, Model, LoginEvent>(binding) {
    /**
     * Both messages are resolved from context on first use and then cached; NONE skips locking, so
     * they must be read from the UI thread only.
     */
    private val phoneErrorMessage by lazy(LazyThreadSafetyMode.NONE) { context.getString(ResourceIds.enter_correct_phone) }
    private val passwordErrorMessage by lazy(LazyThreadSafetyMode.NONE) { context.getString(ResourceIds.enter_password) }
    private val phoneFormatWatcher: FormatWatcher =
        MaskFormatWatcher(MaskImpl.createTerminated(StringFormatter.PHONE_NUMBER_SLOTS))

    init {
        with(binding()) {
            // The mask is installed before the listeners are added, so the text seeded in
            // setupPhoneField emits no OnPhoneNumberChanged event.
            setupPhoneField(this)
            phoneInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Reads the mask rather than the Editable, so mask formatting is stripped from
                    // the emitted number.
                    val phone = phoneFormatWatcher.mask.toUnformattedString()
                    emitEvent(LoginEvent.OnPhoneNumberChanged(phone))
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            passwordInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    emitEvent(LoginEvent.OnPasswordChanged(s.toString()))
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // The LoginViewModel later maps RetryClicked to password recovery and CancelClicked to
            // going back.
            loginButton.setOnClickListener(::onLoginClick)
            cancelButton.setOnClickListener(::onRegisterClick)
            forgotPasswordView.setOnClickListener(::onHelpClick)
        }
    }


    private fun onHelpClick(view: View) {
        emitEvent(LoginEvent.RetryClicked)
    }

    private fun onRegisterClick(view: View) {
        emitEvent(LoginEvent.CancelClicked)
    }

    private fun onLoginClick(view: View) {
        emitEvent(LoginEvent.SubmitClicked)
    }

    private fun setupPhoneField(binding: LoginBinding) {
        phoneFormatWatcher.mask.isHideHardcodedHead = true
        phoneFormatWatcher.installOn(binding.phoneInput)
        // Seeds "7" only into an empty field, so existing text is left as it is.
        if (binding.phoneInput.text.isNullOrEmpty())
            binding.phoneInput.setText("7")
    }

    override fun renderModel(binding: LoginBinding, model: Model) {
        when {
            // Setting error shows the message; the else branch disables error display, clearing
            // any earlier message.
            model.phoneNumberErrorIsVisible -> binding.phoneLayout.error = phoneErrorMessage
            else -> binding.phoneLayout.isErrorEnabled = false
        }
        when {
            model.passwordErrorIsVisible -> binding.passwordLayout.error =
                passwordErrorMessage

            else -> binding.passwordLayout.isErrorEnabled = false
        }
        binding.progressLoading.root.visibility = when {
            model.isLoading -> View.VISIBLE
            else -> View.GONE
        }
    }

    companion object
}
