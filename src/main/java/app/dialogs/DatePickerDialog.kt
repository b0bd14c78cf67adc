/*
 * Shows a date picker inside a BaseDialog and reports the chosen day through a callback when OK is
 * pressed. The picker can start at a given date and be limited by optional minimum and maximum
 * dates. Cancel calls the cancel callback instead, and both buttons dismiss the dialog. The picker
 * is set up in onCreate after super.onCreate. The binding is read lazily from baseBinding and
 * cast, so its first use must come after baseBinding holds a DialogDatePickerBinding.
 */
package app.dialogs

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.R
import app.binding.DialogDatePickerBinding
import java.util.Calendar
import java.util.Date

class DatePickerDialog(
    context: Context,
    private val isCancelableDialog: Boolean? = null,
    private val cancelListener: (() -> Unit)? = null,
    private val dateSelectedListener: ((Date) -> Unit)? = null,
    private val title: String? = null,
    private val initialDate: Date? = null,
    private val minDate: Date? = null,
    private val maxDate: Date? = null
) : BaseDialog(context) {

    /**
     * A null isCancelableDialog means the dialog cannot be cancelled, and the background is always
     * white.
     */
    override fun getConfig() = super.getConfig().copy(
        isCancelable = isCancelableDialog ?: false,
        backgroundColor = Color.WHITE
    )

    private val binding by lazy { baseBinding as DialogDatePickerBinding }

    override fun inflateBinding() = DialogDatePickerBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.drawable.dialog_custom_insets)
        with(binding) {
            // Calendar.MONTH is zero-based like DatePicker.init, so 15 March passes month 2; the
            // null listener means date changes are not observed.
            initialDate?.let {
                val cal = Calendar.getInstance().apply { time = it }
                datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null)
            }

            btnCancel.setOnClickListener { onCancelClicked(it) }
            btnOk.setOnClickListener { onConfirmClicked(it) }

            title?.let {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = title
            }

            // Bounds are given in epoch milliseconds, taken from the Date values as they are.
            minDate?.let { datePicker.minDate = minDate.time }
            maxDate?.let { datePicker.maxDate = maxDate.time }
        }
    }

    private fun onConfirmClicked(view: View) {
        reportSelectedDate()
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        cancelListener?.invoke()
        dismiss()
    }

    /**
     * Starts from the current instant and overwrites only year, month and day, so the reported
     * Date keeps the current time of day; picking 1 May at 14:30 gives 1 May 14:30, not midnight.
     */
    private fun reportSelectedDate() {
        val calendar = Calendar.getInstance()
        with(binding.datePicker) {
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        dateSelectedListener?.invoke(calendar.time)
    }

    /**
     * Resolves the string resource and hands it to the CharSequence overload.
     */
    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

}
