package app.bridge

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Interface for date and time formatting operations.
 */
interface DateFormatter {
    /**
     * Formats an epoch time.
     * @param epochTime epoch time
     * @return formatted date
     */
    fun formatEpoch(epochTime: Long): String

    /**
     * Gets day of week.
     * @param newDaysOfWeek array of day names
     * @return day name
     */
    fun formatDayOfWeek(date: Date, newDaysOfWeek: Array<String>): String
    /**
     * Current moment as a string, in this formatter's own pattern.
     */
    fun nowString(): String
    fun currentDate(): Date
    fun currentUtilDate(): Date
    fun now2(): LocalDateTime
    fun formatDateTime(value: LocalDateTime): String
    /**
     * Parses with the caller's formatter; parseDate uses the formatter's own pattern instead.
     */
    fun parseLocalDate(value: String?, formatter: DateTimeFormatter): LocalDate?
    fun parseDate(value: String): LocalDate?
    fun parseTime(value: String?, formatter: DateTimeFormatter): LocalTime?
    /**
     * Takes a pattern string rather than a DateTimeFormatter, unlike the time methods.
     */
    fun formatDate(date: LocalDate?, format: String): String?
    fun formatTime(value: LocalTime, formatter: DateTimeFormatter): String
    /**
     * Returns the same date at midnight, dropping the time of day.
     */
    fun startOfDay(value: LocalDateTime): LocalDateTime
    fun parseDateTime(value: String, formatter: DateTimeFormatter): LocalDateTime?
    /**
     * Parses an ISO-style date-time string without a caller-supplied formatter.
     */
    fun parseIsoDateTime(value: String): LocalDateTime
    fun todayString(): String
    fun parseUtilDate(dateString: String): Date

    /**
     * Reads a server time given in epoch seconds; both ends of a span are read in UTC, so their
     * difference is the server's.
     */
    fun toLocalDateTime(epochSeconds: String): LocalDateTime =
        LocalDateTime.ofEpochSecond(epochSeconds.toLong(), 0, ZoneOffset.UTC)
}
