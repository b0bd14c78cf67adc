/*
 * Formats a LocalDateTime as ISO-8601 text and parses it back, passing null through.
 */
package app.db.convert

import java.time.LocalDateTime

class LocalDateTimeConverter {

    fun parse(s: String?): LocalDateTime? {
        return s?.let { LocalDateTime.parse(s) }
    }

    fun format(time: LocalDateTime?): String? {
        return time?.let { it.toString() }
    }
}
