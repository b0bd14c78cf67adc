/*
 * Lets the user pick a time in 24-hour form, optionally preset, and checks it before reporting it.
 * On OK, the picker's hour and minute go to the validator if there is one. If they pass, the save
 * callback gets them and the dialog closes. If they fail, the error text is shown when given and
 * the dialog stays open.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import app.binding.TimePickerDialogBinding
import app.di2.TutorialIconRes

/**
 * Диалоговое окно для выбора времени
 */
class TimePickerDialog(
    context: Context,
    private val isCancelableDialog: Boolean? = null,
    private val cancelListener: (() -> Unit)? = null,
    private val onSaveListener: ((hour: Int, minute: Int) -> Unit)? = null,
    private val setTimeParams: SetTimeParams? = null,
    private val title: String? = null,
    private val errorMessage: String? = null,
    private val timeValidator: ((hour: Int, minute: Int) -> Boolean)? = null
) : BaseDialog(context) {

    data class SetTimeParams(
        val hour: Int,
        val minute: Int
    )

    /**
     * Full width, and cancelable only when isCancelableDialog is true; a null value counts as
     * false.
     */
    override fun getConfig() = super.getConfig().copy(width = WindowManager.LayoutParams.MATCH_PARENT, isCancelable = isCancelableDialog ?: false)

    override fun inflateBinding(): TimePickerDialogBinding =
        TimePickerDialogBinding.inflate(layoutInflater, null, false)

    private val dialogBinding by lazy { baseBinding as TimePickerDialogBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so this background takes precedence over any set there.
        window?.setBackgroundDrawableResource(TutorialIconRes.dialog_custom_insets)
        dialogBinding.apply {

            timePicker.setIs24HourView(true)
            // Without a preset, the picker keeps its own starting time.
            setTimeParams?.let { times ->
                timePicker.minute = times.minute
                timePicker.hour = times.hour
            }
            cancelButton.setOnClickListener(::onCancelClick)
            okButton.setOnClickListener(::onSaveClick)
            // The title view is shown only when a title is passed; otherwise it keeps its layout
            // visibility.
            title?.let {
                dialogBinding.titleText.isVisible = true
                dialogBinding.titleText.text = it
            }
        }
    }

    private fun onSaveClick(view: View) {
        trySave()
    }

    private fun onCancelClick(view: View) {
        cancelListener?.invoke()
        dismiss()
    }

    private fun trySave() {
        // With no validator every time is accepted; with one that rejects 0:00, for example,
        // picking midnight keeps the dialog open.
        val isValid =
            timeValidator?.invoke(dialogBinding.timePicker.hour, dialogBinding.timePicker.minute) ?: true
        if (isValid) {
            onSaveListener?.invoke(dialogBinding.timePicker.hour, dialogBinding.timePicker.minute)
            dismiss()
        } else {
            // With no errorMessage, a rejected time shows nothing and the dialog simply stays
            // open.
            errorMessage?.let {
                dialogBinding.errorText.text = it
                dialogBinding.errorText.isVisible = true
            }
        }
    }

    /**
     * Turns the resource id into a string and passes it to the String overload.
     */
    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }
}
