/*
 * Implements the bridge date interface using Android resources, java.time and legacy
 * java.util/SimpleDateFormat types. The parse methods catch their own errors, pass them to the
 * AuthCallback and return null or the current time instead of throwing. The greeting and day part
 * are fixed when the instance is built, so nowString does not change over the object's life. The
 * SimpleDateFormat fields are shared across calls, and formatDayOfWeek changes weekdayFormat's
 * symbols in place. now2 and todayString use the Moscow zone, while formatDateTime, formatEpoch
 * and the day-part check use the device's default zone.
 */
package app.deeplink

import android.content.Context
import android.text.format.DateUtils
import app.di2.ResourceIds
import app.sync.AuthCallback
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateFormatter(private val context: Context,
                    private val logger: AuthCallback) :
    app.bridge.DateFormatter {

    enum class DayPart {
        MORNING, DAY, EVENING, NIGHT
    }

    /**
     * These use the device's default locale; weekdayFormat keeps whatever weekday names
     * formatDayOfWeek last set on it.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    private val weekdayFormat = SimpleDateFormat("EEEE", Locale.getDefault())
    private val dayMonthFormat = SimpleDateFormat("dd.MM", Locale.getDefault())

    private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val localTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    /**
     * Lazy, so the zone is looked up only when now2 or todayString first needs it.
     */
    private val mskZoneId by lazy { ZoneId.of("Europe/Moscow") }
    private val localDateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
    /**
     * The Z letter prints a numeric offset without a colon, such as +0300.
     */
    private val pushLogFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ") }


    /**
     * The Locale.US calendar still uses the default time zone, and it serves only for year
     * arithmetic.
     */
    private fun newCalendar(date: Date) =
        Calendar.getInstance(Locale.US).apply {
            time = date
        }


    private val greeting: String
    /**
     * Computed once from the device's current hour, and the ranges cover 0 to 23: hour 3 or 23
     * gives NIGHT, 4 gives MORNING, 16 gives EVENING.
     */
    private val dayPart: DayPart =
        when(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 4..11 -> DayPart.MORNING
            in 12..15 -> DayPart.DAY
            in 16..22 -> DayPart.EVENING
            else -> DayPart.NIGHT
        }

    /**
     * Initializers run in declaration order, so dayPart is already set before this block reads it.
     */
    init {
        greeting = when(dayPart) {
            DayPart.MORNING -> context.getString(ResourceIds.morning_greeting_without_name)
            DayPart.DAY -> context.getString(ResourceIds.day_greeting_without_name)
            DayPart.EVENING -> context.getString(ResourceIds.evening_greeting_without_name)
            DayPart.NIGHT -> context.getString(ResourceIds.night_greeting_without_name)
        }
    }

    override fun formatDateTime(date: LocalDateTime): String {
        // Both sides are cut to midnight, so any time today gives the localized "today" text; any
        // other date prints as dd.MM.yyyy.
        val format = if (startOfDay(date) == startOfDay(LocalDateTime.now())) {
            context.getString(ResourceIds.today)
        } else {
            date.format(dateFormatter)
        }
        return format
    }

    override fun now2(): LocalDateTime = LocalDateTime.now(mskZoneId)

    /**
     * Only the time fields are zeroed; the date and the lack of a zone stay as they are.
     */
    override fun startOfDay(date: LocalDateTime): LocalDateTime
            = date.withHour(0).withMinute(0).withSecond(0).withNano(0)

    /**
     * A null date or a pattern that does not fit the date is logged and yields null.
     */
    override fun formatDate(date: LocalDate?, pattern: String): String? =
        try {
            // ofPattern throws on a malformed pattern, and the broad catch also turns that into a
            // logged null.
            DateTimeFormatter.ofPattern(pattern).format(date)
        } catch (ex: Exception) {
            logger.onCancel(ex)
            null
        }

    override fun formatDayOfWeek(date: Date, newDaysOfWeek: Array<String>): String =
        if (DateUtils.isToday(date.time)) {
            context.getString(ResourceIds.today)
        } else if (DateUtils.isToday(date.time - DateUtils.DAY_IN_MILLIS)) {
            context.getString(ResourceIds.tomorrow)
        } else {
            val dateFormatSymbols =
                DateFormatSymbols.getInstance(russianLocale)
            // The weekdays array is indexed by Calendar.SUNDAY..SATURDAY (1 to 7), so the caller's
            // array needs an unused slot at index 0.
            dateFormatSymbols.weekdays = newDaysOfWeek
            weekdayFormat.dateFormatSymbols = dateFormatSymbols
            context.getString(
                ResourceIds.day_of_week_with_day_month_format, weekdayFormat.format(date),
                dayMonthFormat.format(date))
        }

    /**
     * Gives the current Moscow time with seconds and its offset.
     */
    override fun todayString(): String
            = OffsetDateTime.now(mskZoneId).format(pushLogFormatter)

    /**
     * An empty string returns null without logging; only a failed parse is logged.
     */
    override fun parseDateTime(dateTime: String, formatter: DateTimeFormatter): LocalDateTime? =
        if (dateTime.isNotEmpty()) try { LocalDateTime.parse(dateTime, formatter) } catch (ex: DateTimeException) {
            logger.onCancel(ex)
            null
        } else null

    override fun parseDate(date: String): LocalDate?  =
            if (date.isNotEmpty()) try {
                // Expects the dd.MM.yyyy pattern.
                LocalDate.parse(date, dateFormatter)
            } catch (ex: DateTimeException) {
                logger.onCancel(ex)
                null
            } else null

    override fun formatTime(time: LocalTime, formatter: DateTimeFormatter): String =
            formatter.format(time)

    // Date 14 years before now
    override fun currentDate(): Date {
        // Calendar.add clamps the day of month, so a leap-day date moves to February 28.
        val c = newCalendar(Date())
        c.add(Calendar.YEAR, -14)
        return c.time
    }

    override fun formatEpoch(epochTime: Long): String
        = LocalDateTime.ofInstant(Instant.ofEpochMilli(epochTime), ZoneId.systemDefault())
                                         .format(localTimeFormatter)

    /**
     * A null time returns null silently; an empty string reaches parse, fails, and is logged.
     */
    override fun parseTime(time: String?, formatter: DateTimeFormatter): LocalTime? =
            time?.let {
                try {
                    LocalTime.parse(it, formatter)
                } catch (ex: DateTimeException) {
                    logger.onCancel(ex)
                    null
                } }

    /**
     * Expects dd.MM.yyyy HH:mm:ss. On failure it logs through onFailure and returns the current
     * system time, so callers never get null.
     */
    override fun parseIsoDateTime(dateTimeString: String): LocalDateTime =
        try {
            LocalDateTime.parse(dateTimeString, localDateTimeFormatter)
        } catch (ex: DateTimeParseException) {
            logger.onFailure(ex)
            LocalDateTime.now()
        }

    // Date 100 years before now
    override fun currentUtilDate(): Date {
        val c = newCalendar(Date())
        c.add(Calendar.YEAR, -100)
        return c.time
    }

    override fun parseUtilDate(dateString: String): Date =
        try {
            // A SimpleDateFormat is lenient by default, so out-of-range fields roll over rather
            // than fail. Errors fall back to the current time.
            dateFormat.parse(dateString) ?: Date()
        } catch (ex: ParseException) {
            logger.onCancel(ex)
            Date()
        }

    override fun parseLocalDate(date: String?, formatter: DateTimeFormatter): LocalDate? =
        if (!date.isNullOrEmpty()){
            try {
                LocalDate.parse(date, formatter)
            } catch (ex: DateTimeException) {
                logger.onCancel(ex)
                null
            }
        } else null

    /**
     * Returns the greeting chosen at construction, not the current time.
     */
    override fun nowString(): String
            = greeting

    companion object {
        /**
         * Provides the base symbols whose weekday names formatDayOfWeek replaces.
         */
        private val russianLocale = Locale("ru", "RU")
    }
}
