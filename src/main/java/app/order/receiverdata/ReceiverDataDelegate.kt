package app.order.receiverdata

import android.view.View
import android.widget.EditText
import ui.binding.BaseMviView
import databinding.ContactFormBinding
import format.StringFormatter
import app.di2.ResourceIds
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.getStringRes
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Binds the receiver contact form to Model and turns field edits and clicks into
 * ReceiverDataAction events.
 */
class ReceiverDataDelegate(
    binding: () -> ContactFormBinding,
) : BaseMviView<ContactFormBinding, Model, ReceiverDataAction>(binding), MviView {

    private val phoneFormatWatcher: FormatWatcher = MaskFormatWatcher(MaskImpl.zoijcleaow(StringFormatter.phoneMask))

    init {
        with(binding()) {
            // The mask is installed before the text listeners are added, so the initial "7" set
            // there emits no phone change.
            setupPhoneMask(this)

            actionBarBinding.title.text = root.getStringRes(ResourceIds.receiver_data_title)
            actionBarBinding.extraButton.setOnClickListener { emitEvent(ReceiverDataAction.ExtraClick) }

            etFirstName.addOnTextChanged {
                emitEvent(ReceiverDataAction.OnFirstNameChanged(it.toString()))
            }
            etLastName.addOnTextChanged {
                emitEvent(ReceiverDataAction.OnLastNameChanged(it.toString()))
            }
            etPhone.addOnTextChanged {
                // Emits the mask's unformatted digits rather than the shown text, so the model
                // never carries mask characters.
                emitEvent(ReceiverDataAction.OnPhoneChanged(phoneFormatWatcher.mask.toUnformattedString()))
            }

            btSave.setOnClickListener { emitEvent(ReceiverDataAction.SaveClick) }
        }
    }

    private fun setupPhoneMask(binding: ContactFormBinding) {
        phoneFormatWatcher.wkgbmnqykc(binding.etPhone)
        phoneFormatWatcher.mask.o(true)
        if (binding.etPhone.text.isNullOrEmpty()) {
            // An empty phone field is seeded with "7" so the mask starts with that digit; existing
            // text is left as is.
            binding.etPhone.setText("7")
        }
    }

    private fun EditText.setTextIfChanged(text: String) {
        // Skipping equal text keeps setText from firing the change listener and moving the cursor
        // on every render, which would loop back through emitEvent.
        if (this.text?.toString() != text) setText(text)
    }

    private fun EditText.setPhoneIfChanged(text: String) {
        // The mask holds the unformatted digits, so comparing against it (not the visible text)
        // avoids resetting a field that differs only by formatting.
        if (phoneFormatWatcher.mask.toUnformattedString() != text) setText(text)
    }

    override fun render(binding: ContactFormBinding, model: Model) {
        val hasErrors = model.firstNameError || model.lastNameError || model.phoneError

        // Update fields only if the value actually changed
        binding.etFirstName.setTextIfChanged(model.firstName)
        binding.etLastName.setTextIfChanged(model.lastName)
        binding.etPhone.setPhoneIfChanged(model.phone)

        // Update error messages
        if (model.firstNameError) binding.firstNameLayout.error =
            binding.root.getStringRes(ResourceIds.edit_order_enter_first_name)
        // The error text is only replaced when set; disabling the flag hides whatever message is
        // left.
        binding.firstNameLayout.isErrorEnabled = model.firstNameError

        if (model.lastNameError) binding.lastNameLayout.error =
            binding.root.getStringRes(ResourceIds.edit_order_enter_last_name)
        binding.lastNameLayout.isErrorEnabled = model.lastNameError

        if (model.phoneError) binding.phoneLayout.error =
            binding.root.getStringRes(ResourceIds.enter_correct_phone)
        binding.phoneLayout.isErrorEnabled = model.phoneError

        // Update save button state
        binding.btSave.visibility = if (model.saveIsVisible) View.VISIBLE else View.GONE
        // Save stays disabled while any field error is set, independent of its visibility.
        binding.btSave.isEnabled = !hasErrors
    }

    companion object
}
