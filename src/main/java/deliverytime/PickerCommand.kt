package deliverytime

import app.error2.ErrorInfo
import java.util.Date

/**
 * Commands that open the date or time picker at a given date, or show an error that may be null.
 */
sealed class PickerCommand {
    data class OpenTimePicker(val selectedDate: Date) : PickerCommand()
    data class OpenDatePicker(val selectedDate: Date) : PickerCommand()
    data class ShowError(val error: ErrorInfo?) : PickerCommand()
}
