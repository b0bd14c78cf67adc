/*
 * Binds a contact form to a model in both directions: the init block turns clicks, checkbox
 * changes and text edits into LorveDexMethodAction events through emitEvent, and renderModel
 * writes model state back into visibility, checked state, errors and text. The phone field shares
 * one MaskFormatWatcher among focus handling, clearPhone and renderModel. The mask is installed
 * when the field gains focus or is restored, and removed when the field loses focus with an
 * unfilled mask. Phone edits reach the model as digits only. A model phone is written into an
 * empty field with the text watcher detached, so that write does not come back as an event.
 */
package app.giftcard.lorvedex

import android.text.Editable
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.VISIBLE
import ui.binding.BaseMviView
import com.google.android.material.textfield.TextInputEditText
import app.binding.ContactFormBinding
import app.deeplink.StringFormatter
import app.giftcard.lorvedex.Model as LorveDexModel
import kotlin.LazyThreadSafetyMode.NONE
import app.di2.ResourceIds
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setTextIfChanged
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class LorveDexMethodDelegate(
    binding: () -> ContactFormBinding
) : BaseMviView<ContactFormBinding, LorveDexModel, LorveDexMethodAction>(binding) {

    /**
     * Matches any single non-digit, so replacing with "" keeps only digits; for example "(12) 3-4"
     * becomes "1234".
     */
    private val nonDigitRegex: Regex by lazy(NONE) { Regex("\\D") }

    /**
     * One watcher is reused for etPhone. The terminated mask accepts nothing past the last slot of
     * PHONE_NUMBER_SLOTS.
     */
    private val maskWatcher: FormatWatcher = MaskFormatWatcher(
        MaskImpl.createTerminated(StringFormatter.PHONE_NUMBER_SLOTS),
    )

    /**
     * Read from resources on first use and reused on later renders.
     */
    private val phoneErrorText: String by lazy(NONE) {
        context.getString(ResourceIds.card_sending_method_phone_error)
    }

    private val emailErrorText: String by lazy(NONE) {
        context.getString(ResourceIds.card_sending_method_email_error)
    }

    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Blank text emits an empty phone, so clearing the field also clears the phone in the
            // model.
            if (!s.isNullOrBlank()) {
                val plainPhone = nonDigitRegex.replace(s, "")
                emitEvent(LorveDexMethodAction.OnPhoneTextUpdated(plainPhone))
            } else {
                emitEvent(LorveDexMethodAction.OnPhoneTextUpdated(""))
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    init {
        with(binding()) {

            actionBar.backIcon.setOnClickListener {
                emitEvent(LorveDexMethodAction.BackClicked)
            }

            btnNext.setOnClickListener {
                emitEvent(LorveDexMethodAction.ContinueClicked)
            }

            cbSms.setOnCheckedChangeListener { _, isChecked ->
                emitEvent(LorveDexMethodAction.OnSmsButtonClicked(isChecked))
            }

            cbEmail.setOnCheckedChangeListener { _, isChecked ->
                emitEvent(LorveDexMethodAction.OnEmailButtonClicked(isChecked))
            }

            // Gaining focus sets up the mask. Losing focus clears the phone unless the mask is
            // filled.
            etPhone.setOnFocusChangeListener { _, focused ->
                when {
                    // The second argument is true only for an empty field, which makes
                    // applyPhoneMask use installOnAndFill. A field that already has text gets
                    // plain installOn, which keeps its contents.
                    focused -> applyPhoneMask(this, etPhone.text.isNullOrEmpty())
                    // Losing focus with every slot filled leaves both the text and the attached
                    // mask as they are.
                    focused.not() && maskWatcher.mask.filled() -> Unit

                    else -> clearPhone(this)
                }
            }
            // setPhoneTextSilently detaches and re-adds this same instance, so the listener must
            // be this field object and not a new lambda.
            etPhone.addTextChangedListener(phoneTextWatcher)

            // Unlike the phone, the email is emitted as typed, with no filtering.
            etEmail.addOnTextChanged { emitEvent(LorveDexMethodAction.OnEmailTextUpdated(it.toString())) }

            actionBar.title.setText(ResourceIds.gift_card_tool_bar_title)
        }
    }

    private fun clearPhone(binding: ContactFormBinding) {
        // Detaching first lets the isAttachedTo check in applyPhoneMask fail on the next focus, so
        // the mask is installed again.
        maskWatcher.removeFromTextView()
        // This still goes through phoneTextWatcher, which sees blank text and emits an empty phone
        // to the model.
        binding.etPhone.setText(null)
    }

    private fun applyPhoneMask(binding: ContactFormBinding, hasFocus: Boolean) {
        // Both focus handling and renderModel call this, so a mask that is already attached is
        // left untouched.
        if (maskWatcher.isAttachedTo(binding.etPhone)) return
        // After the mask is completely filled, further keystrokes are rejected.
        maskWatcher.mask.setForbidInputWhenFilled(true)
        if (hasFocus) maskWatcher.installOnAndFill(binding.etPhone)
        else maskWatcher.installOn(binding.etPhone)
    }

    private fun setPhoneTextSilently(
        text: TextInputEditText,
        value: CharSequence,
    ) {
        // Without detaching, writing the model's phone would emit OnPhoneTextUpdated back to the
        // model. The mask watcher stays attached and still formats the value.
        text.removeTextChangedListener(phoneTextWatcher)
        text.setText(value)
        text.addTextChangedListener(phoneTextWatcher)
    }

    override fun renderModel(binding: ContactFormBinding, model: LorveDexModel) {
        binding.clLoading.root.visibility = if (model.isLoading) VISIBLE else GONE

        // CompoundButton fires the init listener only when the checked state actually changes, and
        // it then emits the model's own value back as an event.
        binding.cbSms.isChecked = model.isSmsEnabled
        binding.ilPhone.visibility = if (model.isSmsEnabled) VISIBLE else GONE

        binding.cbEmail.isChecked = model.isEmailEnabled
        binding.ilEmail.visibility = if (model.isEmailEnabled) VISIBLE else GONE
        binding.etEmail.setTextIfChanged(model.email)

        binding.btnNext.isEnabled = model.isNextButtonEnabled

        when {
            // Assigning error shows the message. Turning isErrorEnabled off removes both the
            // message and its reserved space.
            model.isPhoneErrorVisible -> binding.ilPhone.error = phoneErrorText
            else -> binding.ilPhone.isErrorEnabled = false
        }

        when {
            model.isEmailErrorVisible -> binding.ilEmail.error = emailErrorText
            else -> binding.ilEmail.isErrorEnabled = false
        }

        // The field is filled only when it is empty and the model holds a non-blank phone, so a
        // model value never overwrites what the user typed. The mask goes on first with hasFocus =
        // false, so installOn formats the digits without prefilling.
        if (binding.etPhone.text.isNullOrEmpty() && model.phone.isBlank().not()) {
            applyPhoneMask(binding, hasFocus = false)
            setPhoneTextSilently(binding.etPhone, model.phone)
        }
    }

    private companion object
}
