/*
 * Renders the password recovery Model into ChangePasswordBinding and turns user input into
 * PasswordRecoveryIntent events. Edits in the SMS code and both password fields emit change
 * intents, and the toolbar back and done buttons emit Start and Close. renderModel writes the
 * field texts, toggles the loading overlay and sets each field's error label. It moves focus to a
 * field only when that field is the single one in error and areFieldsChangedAfterInit is false.
 * The SMS code field uses a held TextWatcher, so setSmsCodeWithoutListener can detach it while
 * setting text.
 */
package app.feature.passwordrecovery

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import app.binding.ChangePasswordBinding
import ru.caldefen.R
import com.google.android.material.textfield.TextInputLayout
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setTextIfChanged
import ui.binding.BaseMviView

/**
 * These length bounds are used only as arguments to the invalid-password message; this view never
 * checks a password's length against them.
 */
private const val PASSWORD_MIN_LENGTH = 5

private const val PASSWORD_MAX_LENGTH = 25

class PasswordRecoveryView(
    binding: () -> ChangePasswordBinding,
) : BaseMviView<ChangePasswordBinding, Model, PasswordRecoveryIntent>(binding) {
    /**
     * Built on the first EMPTY error and reused afterwards, since getString with the same two
     * bounds gives the same text each time.
     */
    private val passwordErrorMsg by lazy {
        context.getString(
            R.string.invalid_password,
            PASSWORD_MIN_LENGTH,
            PASSWORD_MAX_LENGTH,
        )
    }

    /**
     * Held in a field so that setSmsCodeWithoutListener can remove and re-add this same instance;
     * only afterTextChanged does any work.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit

        // Sends the whole field text after every edit, not just the changed range.
        override fun afterTextChanged(s: Editable?) {
            emitEvent(PasswordRecoveryIntent.OnSmsCodeChanged(s.toString()))
        }
    }

    /**
     * Calls the binding provider once to wire every listener; the done button emits Close.
     */
    init {
        binding().run {
            toolbar.title.text = context.getString(R.string.recovery)
            toolbar.backIcon.setOnClickListener {
                // The toolbar back button emits Start, which the store answers with Dismissed.
                emitEvent(PasswordRecoveryIntent.Start)
            }
            smsCodeInput.addTextChangedListener(textWatcher)
            newPasswordInput.addOnTextChanged {
                emitEvent(PasswordRecoveryIntent.OnNewPasswordChanged(it.toString()))
            }
            repeatPasswordInput.addOnTextChanged {
                emitEvent(PasswordRecoveryIntent.OnRepeatedPasswordChanged(it.toString()))
            }
            doneButton.setOnClickListener {
                emitEvent(PasswordRecoveryIntent.Close)
            }
        }
    }

    /**
     * Asks the parent to move focus to this view, passing the view as both the child and the
     * focused view.
     */
    private fun View.requestFocusOnView() {
        parent.requestChildFocus(this, this)
    }

    private fun PasswordRecoveryStore.State.FieldError.hasError(): Boolean {
        return this != PasswordRecoveryStore.State.FieldError.NONE
    }

    /**
     * The when is returned as a value, so it must cover every error. EMPTY maps to the 5–25 length
     * message. NONE maps to an empty string, which is never shown: setError gets hasError false
     * for NONE and clears the label instead.
     */
    private fun PasswordRecoveryStore.State.FieldError.getMessage(): String {
        return when (this) {
            PasswordRecoveryStore.State.FieldError.EMPTY -> passwordErrorMsg
            PasswordRecoveryStore.State.FieldError.UNEQUAL -> context.getString(
                R.string.passwords_unequal
            )

            PasswordRecoveryStore.State.FieldError.NONE -> ""
        }
    }

    /**
     * Resolves the string resource through the view's context and delegates to the String overload
     * below.
     */
    private fun TextInputLayout.setError(
        hasError: Boolean,
        title: Int,
        shouldFocus: Boolean
    ) {
        setError(hasError, this@PasswordRecoveryView.context.getString(title), shouldFocus)
    }

    private fun TextInputLayout.setError(
        hasError: Boolean,
        errorMessage: String,
        shouldFocus: Boolean
    ) {
        // Focus is requested only together with a shown error. Clearing turns error display off
        // through isErrorEnabled instead of assigning text.
        if (hasError) {
            error = errorMessage
            if (shouldFocus) {
                requestFocusOnView()
            }
        } else {
            isErrorEnabled = false
        }
    }

    // Detaches the watcher so that setting the code does not emit a change action.
    fun setSmsCodeWithoutListener(binding: ChangePasswordBinding, smsCode: String) {
        // Without detaching, setting the code would fire afterTextChanged and emit OnSmsCodeChanged
        // back into the store.
        binding.smsCodeInput.removeTextChangedListener(textWatcher)
        binding.smsCodeInput.setTextIfChanged(smsCode)
        binding.smsCodeInput.addTextChangedListener(textWatcher)
    }

    /**
     * Applies the texts, the loading overlay and all three error states again for every model it
     * receives.
     */
    override fun renderModel(binding: ChangePasswordBinding, model: Model) {
        binding.smsCodeInput.setTextIfChanged(model.smsCode)
        binding.newPasswordInput.setTextIfChanged(model.newPassword)
        binding.repeatPasswordInput.setTextIfChanged(model.repeatedNewPassword)
        binding.loadingBinding.root.isVisible = model.isLoading

        val showErrorNewPassword = model.newPasswordError.hasError()
        val showErrorRepeatPassword = model.repeatedPasswordError.hasError()

        // A field gets focus only when it is the sole field in error and areFieldsChangedAfterInit
        // is false. For example, smsCodeError true together with newPasswordError EMPTY shows both
        // errors but focuses neither field.
        val shouldFocusCodeInput = model.smsCodeError &&
            !showErrorNewPassword &&
            !showErrorRepeatPassword &&
            !model.areFieldsChangedAfterInit

        val shouldFocusNewPasswordInput = model.newPasswordError.hasError() &&
            !model.smsCodeError &&
            !showErrorRepeatPassword &&
            !model.areFieldsChangedAfterInit

        val shouldFocusRepeatPasswordInput = model.repeatedPasswordError.hasError() &&
            !model.smsCodeError &&
            !showErrorNewPassword &&
            !model.areFieldsChangedAfterInit

        // The SMS code error always shows the same fixed message; the model decides only whether
        // it appears.
        binding.smsCodeLayout.setError(
            hasError = model.smsCodeError,
            title = R.string.enter_correct_sms_code,
            shouldFocus = shouldFocusCodeInput
        )
        binding.newPasswordLayout.setError(
            hasError = showErrorNewPassword,
            errorMessage = model.newPasswordError.getMessage(),
            shouldFocus = shouldFocusNewPasswordInput
        )
        binding.repeatPasswordLayout.setError(
            hasError = showErrorRepeatPassword,
            errorMessage = model.repeatedPasswordError.getMessage(),
            shouldFocus = shouldFocusRepeatPasswordInput
        )
    }
}
