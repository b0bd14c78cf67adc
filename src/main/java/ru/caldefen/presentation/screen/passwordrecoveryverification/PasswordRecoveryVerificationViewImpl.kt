package ru.caldefen.presentation.screen.passwordrecoveryverification

import androidx.core.view.isVisible
import app.binding.PhoneEntryBinding
import app.di2.ResourceIds
import app.passwordrecovery.verification2.Model
import app.passwordrecovery.verification2.UiEvent
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setTextIfChanged
import ui.binding.BaseMviView

/**
 * Phone entry of the password recovery: the typed phone, continue and back go out as events.
 */
class PasswordRecoveryVerificationViewImpl(
    binding: () -> PhoneEntryBinding,
) : BaseMviView<PhoneEntryBinding, Model, UiEvent>(binding) {

    init {
        with(binding()) {
            etPhone.addOnTextChanged { emitEvent(UiEvent.PhoneChanged(it.toString())) }
            // Done checks the phone and asks for the recovery code (the store's Resend).
            btnDone.setOnClickListener { emitEvent(UiEvent.Resend) }
            toolbar.backIcon.setOnClickListener { emitEvent(UiEvent.Back) }
        }
    }

    override fun renderModel(binding: PhoneEntryBinding, model: Model) {
        binding.etPhone.setTextIfChanged(model.phoneNumber)
        binding.ilPhone.error =
            if (model.havePhoneNumberError) context.getString(ResourceIds.enter_phone) else null
        binding.loadingLayout.root.isVisible = model.isLoading
    }
}
