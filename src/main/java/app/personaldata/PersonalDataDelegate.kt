/*
 * Binds the personal-data form to an MVI loop: field edits and clicks become PersonalDataEvent
 * emissions, and renderModel writes each PersonalDataModel back into the views. All setup happens
 * once in the constructor, which reads the binding, wires the listeners and the action bar, and
 * then installs a phone mask on the phone title view. The mask watcher is kept as a field, so one
 * instance is both configured and installed. Rendering sets text, visibility, color and per-field
 * error state from the model alone.
 */
package app.personaldata

import android.view.View
import app.ui.getColorFromAttr
import app.binding.EmailVerifyBinding
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.deeplink.StringFormatter
import com.google.android.material.textfield.TextInputLayout
import ui.binding.BaseMviView
import app.di2.AttrIds
import app.di2.ResourceIds
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setTextIfChanged
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class PersonalDataDelegate(
    binding: () -> EmailVerifyBinding,
) : BaseMviView<EmailVerifyBinding,PersonalDataModel, PersonalDataEvent>(binding) {
    /**
     * Terminated mask built from the phone slot layout; setupTitleMask also forbids further input
     * once every slot is filled.
     */
    private val maskWatcher: FormatWatcher = MaskFormatWatcher(MaskImpl.createTerminated(StringFormatter.PHONE_NUMBER_SLOTS))
    init {
        // The binding provider is called only once, and listeners and the mask are attached to
        // this instance alone, so a binding returned by a later call would not have them.
        val viewBinding = binding.invoke()
        viewBinding.initActionbar()
        viewBinding.apply {
            etFirstName.addOnTextChanged {
                emitEvent(PersonalDataEvent.OnFirstNameChanged(it.toString()))
            }
            etLastName.addOnTextChanged {
                emitEvent(PersonalDataEvent.OnLastNameChanged(it.toString()))
            }
            etEmail.addOnTextChanged {
                emitEvent(PersonalDataEvent.OnEmailChanged(it.toString()))
            }
            etGender.setOnClickListener(::onSubmitClick)
            btnSave.setOnClickListener(::onEmailVerifyClick)
            btnCancel.setOnClickListener(::onBirthDateClick)
            btnVerifyEmail.setOnClickListener(::onDeleteClick)
        }
        setupTitleMask(viewBinding)
    }
    private fun EmailVerifyBinding.initActionbar() {
        actionBar.title.setText(context.getString(ResourceIds.personal_data))
        actionBar.backIcon.setOnClickListener(::onGenderClick)
    }
    private fun setupTitleMask(binding: EmailVerifyBinding) {
        maskWatcher.mask
            .setForbidInputWhenFilled(true)
        maskWatcher.installOn(
            binding.ltvPhone.titleView,
        )
    }

    private fun onDeleteClick(v: View) {
        emitEvent(PersonalDataEvent.OnBackClick)
    }

    private fun onGenderClick(v: View) {
        emitEvent(PersonalDataEvent.OnGenderClick)
    }
    private fun onBirthDateClick(v: View) {
        emitEvent(PersonalDataEvent.OnBirthDateClick)
    }
    private fun onSubmitClick(v: View) {
        emitEvent(PersonalDataEvent.OnSubmitClick)
    }

    private fun onEmailVerifyClick(v: View) {
        emitEvent(PersonalDataEvent.OnEmailVerifyClick)
    }
    /**
     * When hasError is true, the chosen string is set as the error; when it is false, error
     * display is disabled, so the earlier message is removed.
     */
    private fun showFieldError(inputLayout: TextInputLayout, hasError: Boolean, @StringRes selector: Int) {
        if (hasError) {
            inputLayout.setError(context.getString(selector))
        } else {
            inputLayout.isErrorEnabled = false
        }
    }

    override fun renderModel(binding: EmailVerifyBinding, model: PersonalDataModel) {
        binding.ltvPhone.title = model.phone
        binding.ltvBirthDate.title = model.birthDate
        binding.ltvCardNumber.title = model.cardNumber
        binding.etGender.setTextIfChanged(model.gender)
        binding.etFirstName.setTextIfChanged(model.firstName)
        binding.etLastName.setTextIfChanged(model.lastName)
        binding.etEmail.setTextIfChanged(model.email)
        // A verified email hides the verify group and uses colorOnSurface for the address; an
        // unverified one leaves the group visible and colors the address with colorSecondary.
        binding.groupVerifyEmail.isGone = model.isEmailVerified
        binding.etEmail.setTextColor(
            context.getColorFromAttr(
                if (model.isEmailVerified) AttrIds.colorOnSurface else AttrIds.colorSecondary
            )
        )

        binding.loading.root.isVisible = model.isLoading
        // Errors are recomputed on every render; for example, emailError false clears ilEmail's
        // error.
        showFieldError(binding.ilFirstName, model.firstNameError, ResourceIds.enter_first_name)
        showFieldError(binding.ilLastName, model.lastNameError, ResourceIds.enter_last_name)
        showFieldError(binding.ilEmail, model.emailError, ResourceIds.enter_email)
        showFieldError(binding.ilGender, model.genderError, ResourceIds.choose_gender)
    }
}
