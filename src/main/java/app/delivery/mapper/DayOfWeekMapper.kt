package app.delivery.mapper

import android.content.Context
import app.bridge.DateFormatter
import app.di2.ArrayResources
import fe.Mapper

class DayOfWeekMapper(
    private val context: Context,
    private val dateUtils: DateFormatter
) : Mapper<String, String> {

    /**
     * The empty entry at index 0 shifts day names so a one-based day number indexes them directly,
     * Sunday (the resource's last entry) at 1.
     */
    override fun invoke(dateString: String): String {
        // Day names with an empty entry placed at index 0
        // (the resource starts on Monday, the formatter's weekdays on Sunday)
        val days = context.resources.getStringArray(ArrayResources.days_of_week)
        val monthAndWeekDaysResourcesArray: Array<String> = arrayOf("", days.last()) + days.dropLast(1)

        val deliveryDate = dateUtils.parseUtilDate(dateString)
        return dateUtils.formatDayOfWeek(deliveryDate, monthAndWeekDaysResourcesArray)
    }
}
