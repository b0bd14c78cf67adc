/*
 * Decides whether a birth date typed as day.month.year belongs to someone at least 14 years old
 * now. isValid parses the text, takes the current time and counts full years between them using
 * Calendar fields.
 */
package app.validation2

import app.sync.AuthCallback
import app.validation.BirthdayValidator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BirthDateValidator(private val logger: AuthCallback) : BirthdayValidator {
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    private fun parseDate(dateString: String): Date {
        return try {
            // Text that fails to parse is logged and replaced by the current moment, which gives
            // an age of 0 and so a false result.
            dateFormat.parse(dateString) ?: Date()
        } catch (e: ParseException) {
            logger.onFailure(e)
            Date()
        }
    }

    private fun calculateAge(birthDate: Date, currentDate: Date): Int {
        val birth = birthDate.toCalendar()
        val now = currentDate.toCalendar()
        var age = now[Calendar.YEAR] - birth[Calendar.YEAR]
        // Subtracts a year when this year's birthday is still ahead; a year difference of 14 with
        // a later birth month gives 13.
        if (birth[Calendar.MONTH] > now[Calendar.MONTH] ||
            birth[Calendar.MONTH] == now[Calendar.MONTH] && birth[Calendar.DAY_OF_MONTH] > now[Calendar.DAY_OF_MONTH]
        ) {
            age--
        }
        return age
    }

    private fun Date.toCalendar(): Calendar {
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = this
        return calendar
    }

    override fun isValid(birthDateString: String): Boolean {
        val birthDate = parseDate(birthDateString)
        val currentDate = Date()
        return calculateAge(birthDate, currentDate) >= 14
    }

    companion object
}
