/*
 * Holds the form state for a gift card and renders its optional timestamp as text in three date
 * patterns, each giving an empty string when no timestamp is set.
 */
package app.giftcard2

import app.model2.ArrivalTiming
import app.notify.channel.SendingMethodType
import java.text.SimpleDateFormat

data class GiftCardData(
    val toWhomText: String = "",
    val fromWhomText: String = "",
    val congratulationsText: String = "",
    val dateAndTimeText: Long? = null,
    val sendingTimeType: ArrivalTiming = ArrivalTiming.NONE,
    val recipientPhone: String = "",
    val recipientEmail: String = "",
    val sendingMethodType: SendingMethodType = SendingMethodType.NONE,
    val cardPosition: Int = 0,
) {
    /**
     * The formatters are created on first use without locking, and they live in the class body, so
     * they stay out of equals, hashCode and copy.
     */
    private val shortDateFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat(
            "dd.MM.yy HH:mm",
        )
    }
    private val commaDateFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat(
            "dd.MM.yyyy, HH:mm",
        )
    }
    private val fullDateFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat(
            "dd.MM.yyyy HH:mm:ss",
        )
    }

    /**
     * The Long is passed to format as epoch milliseconds and shown in the default time zone; yy
     * keeps two year digits.
     */
    fun formatShortDateTime(): String = dateAndTimeText?.let { shortDateFormat.format(it) } ?: ""

    fun formatCommaDateTime(): String = dateAndTimeText?.let { commaDateFormat.format(it) } ?: ""

    fun formatFullDateTime(): String = dateAndTimeText?.let { fullDateFormat.format(it) } ?: ""

    private companion object
}
