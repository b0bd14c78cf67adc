/*
 * Builds a registration form inside a ConstraintLayout and connects its inputs to an outside owner
 * in both directions. User edits, radio selections and button taps go out through single-slot
 * callbacks, and field edits are wrapped in FormChange values. State comes in as a FormUiModel:
 * setData applies a full snapshot, while fillFields, updateOrderType, updateAttachment and
 * updateSendButton refresh parts of it. The selected order type decides which of the order-number,
 * attach-check and file groups is shown, and updateAttachment relies on updateOrderType for states
 * other than in-store.
 */
package ru.caldefen.presentation.view.brinera

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.banner7.StoreAvailability
import app.binding.RegistrationFormBinding
import app.di2.AttrIds
import app.di2.ResourceIds
import app.di2.ViewIds
import app.ui.addAfterTextChangedListener
import app.ui.getColorFromAttr
import form.ui.FormUiModel
import ru.caldefen.presentation.view.layoutInflater
import ru.caldefen.presentation.view.setTextIfChanged

class RegistrationFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each callback slot holds at most one listener, so a later setter replaces the earlier one.
     * Events raised before a setter runs are dropped by the safe call.
     */
    private var viewTermsListener: (() -> Unit)? = null
    private var sendClickListener: (() -> Unit)? = null
    private var formChangedListener: ((FormChange) -> Unit)? = null
    private var attachCheckListener: (() -> Unit)? = null
    private var deleteCheckListener: (() -> Unit)? = null

    private val binding: RegistrationFormBinding =
        RegistrationFormBinding.inflate(layoutInflater(), this)

    /**
     * Fallback hint, read from resources on first use and applied when the model supplies an empty
     * hint.
     */
    private val additionalFieldHint by lazy { context.getString(ResourceIds.city_of_residence) }

    init {
        setupTermsLink()

        binding.rgOrderType.apply {
            // Only the newly checked button reports, so switching buttons yields one
            // OrderTypeChanged, and clearCheck emits none.
            binding.rbInStore.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) formChangedListener?.invoke(FormChange.OrderTypeChanged(StoreAvailability.IN_STORE))
            }
            binding.rbOnline.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) formChangedListener?.invoke(FormChange.OrderTypeChanged(StoreAvailability.ONLINE))
            }
        }
        binding.btnSend.setOnClickListener { sendClickListener?.invoke() }
        binding.btnAttachCheck.setOnClickListener { attachCheckListener?.invoke() }
        binding.ivDelete.setOnClickListener { deleteCheckListener?.invoke() }

        binding.etName.addAfterTextChangedListener {
            formChangedListener?.invoke(
                FormChange.NameChanged(it.toString())
            )
        }
        binding.etPhone.addAfterTextChangedListener {
            formChangedListener?.invoke(
                FormChange.PhoneChanged(it.toString())
            )
        }
        binding.etEmail.addAfterTextChangedListener {
            formChangedListener?.invoke(
                FormChange.EmailChanged(it.toString())
            )
        }
        binding.etAdditionalField.addAfterTextChangedListener {
            formChangedListener?.invoke(
                FormChange.AdditionalChanged(it.toString())
            )
        }
        binding.etOrderNumber.addAfterTextChangedListener {
            formChangedListener?.invoke(
                FormChange.OrderNumberChanged(it.toString())
            )
        }
    }

    /**
     * Applies a complete snapshot: every text field is written unconditionally, then the
     * order-type, attachment and send-button parts are refreshed in that order. This order lets
     * updateAttachment see the groups that updateOrderType has just set.
     */
    fun setData(data: FormUiModel) {
        binding.etName.setText(data.userName)
        binding.etPhone.setText(data.phone)
        binding.etEmail.setText(data.email)
        binding.etAdditionalField.setText(data.additionalField)
        binding.etOrderNumber.setText(data.orderNumber)
        binding.ilAdditionalField.hint = data.additionalFieldHint.ifEmpty { additionalFieldHint }

        binding.groupOrderType.visibility =
            if (data.groupOrderTypeVisible) VISIBLE else GONE

        updateOrderType(item = data)
        updateAttachment(item = data)
        updateSendButton(item = data)
    }

    /**
     * Refreshes only the text fields through setTextIfChanged, leaving hint, visibility and button
     * state as they are.
     */
    fun fillFields(item: FormUiModel) {
        binding.etName.setTextIfChanged(item.userName)
        binding.etPhone.setTextIfChanged(item.phone)
        binding.etEmail.setTextIfChanged(item.email)
        binding.etAdditionalField.setTextIfChanged(item.additionalField)
        binding.etOrderNumber.setTextIfChanged(item.orderNumber)
    }

    fun updateSendButton(item: FormUiModel) {
        binding.btnSend.isEnabled = item.isButtonEnabled
    }

    fun updateOrderType(item: FormUiModel) {
        when (item.selectedOrderType) {
            StoreAvailability.IN_STORE -> {
                // Skips check when the wanted button is already selected. When the selection does
                // switch, the button listener from init reports OrderTypeChanged back to the form
                // listener.
                if (binding.rgOrderType.checkedRadioButtonId != ViewIds.rbInStore) {
                    binding.rgOrderType.check(ViewIds.rbInStore)
                }
                binding.groupOrderNumber.visibility = GONE
                // For in-store orders the attach prompt and the attached file are mutually
                // exclusive: a null file shows the prompt, and any file shows the file row.
                binding.groupAttachCheck.visibility = if (item.file == null) VISIBLE else GONE
                binding.groupFile.visibility = if (item.file == null) GONE else VISIBLE
            }

            StoreAvailability.ONLINE -> {
                if (binding.rgOrderType.checkedRadioButtonId != ViewIds.rbOnline) {
                    binding.rgOrderType.check(ViewIds.rbOnline)
                }
                binding.groupOrderNumber.visibility = VISIBLE
                binding.groupAttachCheck.visibility = GONE
                binding.groupFile.visibility = GONE
            }

            StoreAvailability.NONE -> {
                binding.rgOrderType.clearCheck()
                binding.groupOrderNumber.visibility = GONE
                binding.groupAttachCheck.visibility = GONE
                binding.groupFile.visibility = GONE
            }
        }
    }

    fun updateAttachment(item: FormUiModel) {
        // Handles in-store orders only; for ONLINE or NONE both groups stay as updateOrderType
        // left them. The filename label is refreshed only while a file is present.
        if (item.file != null && item.selectedOrderType == StoreAvailability.IN_STORE) {
            binding.groupAttachCheck.visibility = GONE
            binding.groupFile.visibility = VISIBLE

            binding.tvFilename.text = item.filename
        } else if (item.selectedOrderType == StoreAvailability.IN_STORE) {
            binding.groupAttachCheck.visibility = VISIBLE
            binding.groupFile.visibility = GONE
        }
    }

    private fun setupTermsLink() {
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewTermsListener?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link takes the theme's primary color without an underline, in place of the
                // default link styling.
                ds.color = context.getColorFromAttr(AttrIds.colorPrimary)
                ds.isUnderlineText = false
            }
        }

        val text = context.getString(ResourceIds.terms)
        val termsText = "условия публичной оферты"
        // The resource text must contain this phrase exactly, or indexOf returns -1 and the span
        // range is invalid. The phrase is 24 characters long, so if it starts at index 10 the span
        // covers 10 to 34, end exclusive.
        val startIndex = text.indexOf(termsText)
        val endIndex = startIndex + termsText.length

        val spannableString = SpannableString(text).apply {
            setSpan(
                termsClickableSpan,
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvTermsOfPublicOffer.apply {
            // Without LinkMovementMethod the TextView would not dispatch touches to the
            // ClickableSpan, so onClick would never reach viewTermsListener.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }

    fun setAttachCheckListener(listener: () -> Unit) {
        attachCheckListener = listener
    }

    fun setDeleteCheckListener(listener: () -> Unit) {
        deleteCheckListener = listener
    }

    fun setFormChangedListener(listener: (FormChange) -> Unit) {
        formChangedListener = listener
    }

    fun setSendClickListener(listener: () -> Unit) {
        sendClickListener = listener
    }

    fun setViewTermsListener(listener: () -> Unit) {
        viewTermsListener = listener
    }

    /**
     * One subtype per editable input or order-type choice, each carrying the latest value, so a
     * single form listener can tell the changes apart with a when.
     */
    sealed class FormChange {
        data class NameChanged(val name: String) : FormChange()
        data class PhoneChanged(val phone: String) : FormChange()
        data class EmailChanged(val email: String) : FormChange()
        data class AdditionalChanged(val additionalField: String) : FormChange()
        data class OrderTypeChanged(val orderType: StoreAvailability) : FormChange()
        data class OrderNumberChanged(val orderNumber: String) : FormChange()
    }

    companion object
}
