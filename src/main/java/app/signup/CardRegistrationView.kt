/*
 * Renders a registration form model onto a bound layout and turns user input into onboarding
 * events. The init block attaches one listener per input at construction, and each listener
 * forwards raw values through emitEvent without consulting the model. renderModel then writes
 * model state back as field text, visibility, per-field errors and a caption. Birth date selection
 * is shared state: the calendar is sent with OnBirthClicked and updated by setSelectedDate.
 */
package app.signup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.binding.RegisterBinding
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.registration2.ValidationResult
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setTextIfChanged
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ui.binding.BaseMviView

class CardRegistrationView(private val binding: () -> RegisterBinding) :
    BaseMviView<RegisterBinding, RegistrationFormModel, OnboardingEvent>(binding) {

    /**
     * Lazy, so it is built on first date selection; for example, 5 March 1990 formats as
     * "05.03.1990".
     */
    private val dateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }

    /**
     * Must stay declared above the init block, because setupCardNumberField reads it during init
     * and a later declaration would still be null then.
     */
    private val cardNumberWatcher: FormatWatcher =
        MaskFormatWatcher(MaskImpl.createTerminated(StringFormatter.PHONE_NUMBER_SLOTS))

    /**
     * Resolved once, with 5 and 25 as format arguments, and reused for both the password error and
     * the repeat-password EMPTY case.
     */
    private val passwordErrorMsg by lazy {
        context.getString(
            ResourceIds.invalid_password,
            5,
            25
        )
    }

    /**
     * Held in a field so setSmsCode can detach and reattach this exact instance; like
     * cardNumberWatcher, it must be declared before init.
     */
    private val smsCodeWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun afterTextChanged(sequence: Editable?) {
            // A null Editable still emits, as the string "null", because Kotlin's toString on a
            // null receiver returns that text.
            emitEvent(OnboardingEvent.OnSmsCodeChanged(sequence.toString()))
        }
    }

    /**
     * Starts at the current time until setSelectedDate replaces it; the lambda reads it at click
     * time, not at registration.
     */
    private val selectedDate: Calendar = Calendar.getInstance()

    init {
        binding().apply {
            // Runs before the listeners are attached, so the mask and the seeded text are in place
            // first.
            setupCardNumberField(this)
            appBar.title.setText(context.getString(ResourceIds.registration))

            appBar.backIcon.setOnClickListener {
                emitEvent(OnboardingEvent.OnBackClicked)
            }

            smsEdit.addTextChangedListener(smsCodeWatcher)

            firstNameEdit.addOnTextChanged { firstName ->
                emitEvent(OnboardingEvent.OnFirstNameChanged(firstName = firstName.toString()))
            }

            lastNameEdit.addOnTextChanged {
                emitEvent(OnboardingEvent.OnLastNameChanged(lastName = it.toString()))
            }

            genderEdit.setOnClickListener {
                emitEvent(OnboardingEvent.OnSubmitClicked)
            }

            birthDateEdit.setOnClickListener {
                emitEvent(OnboardingEvent.OnBirthClicked(selectedDate.time))
            }

            passwordEdit.addOnTextChanged {
                emitEvent(OnboardingEvent.OnPasswordChanged(newPassword = it.toString()))
            }

            repeatPasswordEdit.addOnTextChanged {
                emitEvent(OnboardingEvent.OnRepeatedPasswordChanged(it.toString()))
            }

            promoEdit.addOnTextChanged {
                emitEvent(OnboardingEvent.OnPromoChanged(promo = it.toString()))
            }

            // Only the checked transition emits, so unchecking this radio sends nothing.
            newCardRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) emitEvent(OnboardingEvent.OnTermsClicked)
            }

            activateCardRadio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) emitEvent(OnboardingEvent.OnLoginClicked)
            }

            // Unlike the radios, both states are forwarded.
            promoCheckBox.setOnCheckedChangeListener { _, isChecked ->
                emitEvent(OnboardingEvent.OnHasPromoChecked(isChecked))
            }

            cardNumberEdit.addOnTextChanged {
                emitEvent(OnboardingEvent.OnCardNumberChanged(it.toString()))
            }

            promoEdit.addOnTextChanged {
                emitEvent(OnboardingEvent.OnPromoChanged(it.toString()))
            }

            acceptPolicyCheckBox.setOnCheckedChangeListener { _, isChecked ->
                emitEvent(OnboardingEvent.OnPolicyAcceptChecked(isChecked))
            }

            registerButton.setOnClickListener {
                emitEvent(OnboardingEvent.OnNextClicked)
            }

            cancelButton.setOnClickListener {
                emitEvent(OnboardingEvent.OnBackClicked)
            }
        }
    }

    // Asks the parent to bring this view into focus, scrolling to it if needed.
    private fun View.focusInParent() {
        parent.requestChildFocus(this, this)
    }

    /**
     * Showing sets the message and pulls focus to the field; hiding disables the error, which
     * clears it. When several errors show in one render, each requests focus in renderModel's
     * order.
     */
    private fun TextInputLayout.showFieldError(show: Boolean, message: String) {
        if (show) {
            error = message
            focusInParent()
        } else {
            isErrorEnabled = false
        }
    }

    /**
     * The qualified this is needed: a bare context here would resolve to the TextInputLayout's own
     * context.
     */
    private fun TextInputLayout.showFieldError(
        show: Boolean,
        @StringRes title: Int
    ) {
        showFieldError(show, this@CardRegistrationView.context.getString(title))
    }

    /**
     * The head is hidden in the mask, and "7" is written only into an empty field, so existing
     * text is kept.
     */
    private fun setupCardNumberField(binding: RegisterBinding) {
        cardNumberWatcher.apply {
            mask.isHideHardcodedHead = true
            installOn(binding.phoneEdit)
        }
        if (binding.phoneEdit.text.isNullOrEmpty()) {
            binding.phoneEdit.setText("7")
        }
    }

    /**
     * Every call reapplies the whole model, so each field's error is either shown or disabled on
     * every render.
     */
    override fun renderModel(
        binding: RegisterBinding,
        model: RegistrationFormModel,
    ) {
        with(binding) {
            loadingContainer.root.isVisible = model.isLoading
            // Rewritten whenever it differs, so the model must already hold the masked phone text,
            // or the field will be overwritten with a different value.
            phoneEdit.setTextIfChanged(model.phoneNumber)
            emailEdit.setTextIfChanged(model.email)
            passwordLayout.isVisible = model.passwordFieldIsVisible
            repeatPasswordLayout.isVisible = model.passwordFieldIsVisible
            smsCodeLayout.showFieldError(
                model.smsCodeError,
                ResourceIds.enter_correct_sms_code
            )
            firstNameLayout.showFieldError(
                model.firstNameError,
                ResourceIds.enter_first_name
            )
            lastNameLayout.showFieldError(
                model.lastNameError,
                ResourceIds.enter_last_name
            )
            genderLayout.showFieldError(
                model.genderError,
                ResourceIds.choose_gender
            )
            birthDateLayout.showFieldError(
                model.birthDateError,
                ResourceIds.choose_birth_date
            )
            passwordLayout.showFieldError(
                model.passwordError,
                passwordErrorMsg
            )
            // NONE hides the error, UNEQUAL shows its own message and EMPTY reuses the password
            // message. Any other value shows an empty message.
            repeatPasswordLayout.showFieldError(
                model.repeatedPasswordError != ValidationResult.NONE,
                when (model.repeatedPasswordError) {
                    ValidationResult.UNEQUAL -> context.getString(ResourceIds.passwords_unequal)
                    ValidationResult.EMPTY -> passwordErrorMsg
                    else -> ""
                }
            )
            cardNumberLayout.showFieldError(model.cardNumberError, ResourceIds.enter_card_number)
            cardNumberLayout.isVisible = model.cardNumberIsVisible
            cardOptionsContainer.isVisible = model.cardOptionsIsVisible
            promoLayout.isVisible = model.hasPromo
            // If both flags are true, the registration caption wins because it is set last. If
            // neither is true, the previous text stays.
            if (model.cardExistCaptionIsVisible) {
                cardCaptionView.setText(ResourceIds.card_exist_caption)
            }
            if (model.cardRegistrationCaptionIsVisible) {
                cardCaptionView.setText(ResourceIds.card_registration_caption)
            }
        }
    }

    /**
     * The watcher is removed around the write so the programmatic text is not echoed back as
     * OnSmsCodeChanged; it is then reattached for user edits.
     */
    fun setSmsCode(binding: RegisterBinding, smsCode: String) {
        binding.smsEdit.removeTextChangedListener(smsCodeWatcher)
        binding.smsEdit.setTextIfChanged(smsCode)
        binding.smsEdit.addTextChangedListener(smsCodeWatcher)
    }

    /**
     * Updates the calendar so the next OnBirthClicked carries this date, shows it formatted, and
     * emits the same formatted string.
     */
    fun setSelectedDate(date: Date) {
        selectedDate.time = date
        val dateString = dateFormat.format(date)
        binding().birthDateEdit.setText(dateString)
        emitEvent(OnboardingEvent.OnBirthDateChanged(dateString))
    }

    companion object
}
