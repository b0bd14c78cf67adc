/*
 * Renders the feedback form model into CallFormBinding views and turns user input into FormEvent
 * emissions. The init block installs the phone mask first and then attaches listeners, so every
 * later edit or click goes out through emitEvent. renderModel runs for each model and sets the
 * loading overlay, reason text, field errors, attachment row and the group shown without
 * authorization.
 */
package app.form

import android.view.View
import androidx.annotation.StringRes
import app.binding.CallFormBinding
import app.di2.ResourceIds
import app.deeplink.StringFormatter
import app.form.Model as ReportFormModel
import com.google.android.material.textfield.TextInputLayout
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setTextIfChanged
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ui.binding.BaseMviView

class FeedbackFormView(
    binding: () -> CallFormBinding,
) : BaseMviView<CallFormBinding, ReportFormModel, FormEvent>(binding) {

    /**
     * NONE mode adds no locking; the first read happens in init.
     */
    private val feedbackCaption by lazy(LazyThreadSafetyMode.NONE) { context.getString(ResourceIds.feedback_caption) }

    /**
     * Terminated mask: input cannot go past the last slot of PHONE_NUMBER_SLOTS.
     */
    private val phoneFormatWatcher: FormatWatcher =
        MaskFormatWatcher(MaskImpl.createTerminated(StringFormatter.PHONE_NUMBER_SLOTS))

    init {
        binding().apply {
            // Runs before the listeners below, so the prefilled digit emits no OnPhoneChanged and
            // the phone listener reads an already installed mask.
            initPhoneMask(this)

            toolbar.title.text = feedbackCaption
            // Leaving the screen is the store's back click, which the binder receives as
            // OnDeleteClicked.
            toolbar.backIcon.setOnClickListener { emitEvent(FormEvent.OnDeleteClicked) }

            etReason.addOnTextChanged { emitEvent(FormEvent.OnReasonChanged(it.toString())) }
            etPhone.addOnTextChanged {
                // Taken from the mask rather than the edited text, so formatting characters are
                // left out of the event.
                val value = phoneFormatWatcher.mask.toUnformattedString()
                emitEvent(FormEvent.OnPhoneChanged(value))
            }
            etName.addOnTextChanged { emitEvent(FormEvent.OnNameChanged(it.toString())) }

            btnCancel.setOnClickListener { emitEvent(FormEvent.OnDeleteClicked) }
            // Calling support is the store's cancel click, which opens the dialer.
            btnCall.setOnClickListener { emitEvent(FormEvent.OnCancelClicked) }

            // Sending checks the form and sends it: the store's retry click.
            btnSend.setOnClickListener { emitEvent(FormEvent.OnRetryClicked) }

            // Attaching asks the screen for a file: the store's submit click.
            ivAttach.setOnClickListener { emitEvent(FormEvent.OnSubmitClicked) }
            // Removing the file clears it: the store's send click, which the binder receives as
            // OnBackClicked.
            ivDelete.setOnClickListener { emitEvent(FormEvent.OnBackClicked) }
        }
    }

    private fun initPhoneMask(b: CallFormBinding) {
        // Once every slot is filled, further typed characters are rejected.
        phoneFormatWatcher.mask.setForbidInputWhenFilled(true)
        phoneFormatWatcher.installOn(b.etPhone)
        // Only an empty field is prefilled, so text already present is kept.
        if (b.etPhone.text.isNullOrEmpty()) b.etPhone.setText(MISS_PHONE_NUMBER)
    }

    private fun View.focusView() {
        // Lets the parent, such as a scrolling container, bring this field into focus.
        parent.requestChildFocus(this, this)
    }

    private fun showFieldError(layout: TextInputLayout, show: Boolean, @StringRes messageRes: Int) {
        // Hiding turns error display off entirely; showing sets the message and moves focus on
        // each render where the flag stays true.
        if (!show) {
            layout.isErrorEnabled = false
        } else {
            val message by lazy(LazyThreadSafetyMode.NONE) { context.getString(messageRes) }
            layout.error = message
            layout.focusView()
        }
    }

    /**
     * Only the reason text is written back from the model; phone and name keep what the user
     * typed.
     */
    override fun renderModel(binding: CallFormBinding, model: ReportFormModel) = with(binding) {

        loading.root.visibility = if (model.isLoading) View.VISIBLE else View.GONE


        etReason.setTextIfChanged(model.reason)
        showFieldError(ilReason, model.emptyReasonError, ResourceIds.enter_feedback_reason)

        // When both errors show, this field asks for focus after the reason field.
        showFieldError(ilPhone, model.phoneError, ResourceIds.enter_correct_phone)

        tvFilename.text = model.fileName
        // INVISIBLE, unlike GONE below, keeps the attachment row's space in the layout.
        tvFilename.visibility =
            if (model.filenameIsVisible) View.VISIBLE else View.INVISIBLE
        ivDelete.visibility =
            if (model.deleteButtonIsVisible) View.VISIBLE else View.INVISIBLE

        groupNoAuthForm.visibility = if (model.noAuthFormIsVisible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Digit written into the phone field when it starts empty.
         */
        private const val MISS_PHONE_NUMBER = "7"
    }

}
