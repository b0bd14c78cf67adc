/*
 * Binds the receiver contact form as an MVI view. User input becomes ReceiverDataAction events
 * through emitEvent, and renderModel draws each ReceiverDataModel back onto the inputs. The phone
 * mask and all listeners are installed once in init. The mask must be installed before the phone
 * listener reads its unformatted value. renderModel writes text only when it differs, so a render
 * does not fire the text listeners with values the model already holds.
 */
package app.order.receiverdata

import android.view.View
import android.widget.EditText
import ui.binding.BaseMviView
import app.binding.FragmentEditReceiverBinding as ContactFormBinding
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.getStringRes
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class ReceiverDataDelegate(
    binding: () -> ContactFormBinding,
) : BaseMviView<ContactFormBinding, ReceiverDataModel, ReceiverDataAction>(binding) {

    /**
     * Mask built from StringFormatter.PHONE_NUMBER_SLOTS. createTerminated stops accepting input
     * once every slot is filled.
     */
    private val phoneFormatWatcher: FormatWatcher = MaskFormatWatcher(MaskImpl.createTerminated(StringFormatter.PHONE_NUMBER_SLOTS))

    init {
        with(binding()) {
            // Runs before the listeners below are attached, so seeding the phone field emits no
            // OnPhoneChanged.
            setupPhoneMask(this)

            actionBarBinding.title.text = root.getStringRes(ResourceIds.receiver_data_title)
            actionBarBinding.backIcon.setOnClickListener { emitEvent(ReceiverDataAction.ExtraClick) }

            firstNameInput.addOnTextChanged {
                emitEvent(ReceiverDataAction.OnFirstNameChanged(it.toString()))
            }
            lastNameInput.addOnTextChanged {
                emitEvent(ReceiverDataAction.OnLastNameChanged(it.toString()))
            }
            phoneInput.addOnTextChanged {
                // Sends the mask's unformatted value, not the displayed text, so model.phone holds
                // the bare input without formatting characters.
                emitEvent(ReceiverDataAction.OnPhoneChanged(phoneFormatWatcher.mask.toUnformattedString()))
            }

            saveButton.setOnClickListener { emitEvent(ReceiverDataAction.SaveClick) }
        }
    }

    private fun setupPhoneMask(binding: ContactFormBinding) {
        phoneFormatWatcher.installOn(binding.phoneInput)
        phoneFormatWatcher.mask.isHideHardcodedHead = true
        // Seeds only an empty field. Existing text is left as it is.
        if (binding.phoneInput.text.isNullOrEmpty()) {
            binding.phoneInput.setText("7")
        }
    }

    /**
     * Skipping setText when the text is equal avoids a change event and keeps the cursor where it
     * is.
     */
    private fun EditText.setTextIfChanged(text: String) {
        if (this.text?.toString() != text) setText(text)
    }

    /**
     * Compares against the unformatted mask value because model.phone is stored unformatted, while
     * the field's text includes mask formatting.
     */
    private fun EditText.sphoneInputIfChanged(text: String) {
        if (phoneFormatWatcher.mask.toUnformattedString() != text) setText(text)
    }

    override fun renderModel(binding: ContactFormBinding, model: ReceiverDataModel) {
        // Any one error flag disables save, whatever saveIsVisible says.
        val hasErrors = model.firstNameError || model.lastNameError || model.phoneError

        // Update fields only if the value actually changed
        binding.firstNameInput.setTextIfChanged(model.firstName)
        binding.lastNameInput.setTextIfChanged(model.lastName)
        binding.phoneInput.sphoneInputIfChanged(model.phone)

        // Update error messages
        if (model.firstNameError) binding.firstNameLayout.error =
            binding.root.getStringRes(ResourceIds.edit_order_enter_first_name)
        // When the flag is false, only isErrorEnabled changes. The previous message string is not
        // reassigned.
        binding.firstNameLayout.isErrorEnabled = model.firstNameError

        if (model.lastNameError) binding.lastNameLayout.error =
            binding.root.getStringRes(ResourceIds.edit_order_enter_last_name)
        binding.lastNameLayout.isErrorEnabled = model.lastNameError

        if (model.phoneError) binding.phoneLayout.error =
            binding.root.getStringRes(ResourceIds.enter_correct_phone)
        binding.phoneLayout.isErrorEnabled = model.phoneError

        // Update save button state
        binding.saveButton.visibility = if (model.saveIsVisible) View.VISIBLE else View.GONE
        binding.saveButton.isEnabled = !hasErrors
    }

    companion object
}
