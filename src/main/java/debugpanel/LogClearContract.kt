package debugpanel

import com.qualevan.beagle.common.configuration.Text
import debugmenu.TitledItem
import app.common.toBeagleText

/**
 * Log type options for the debug panel: network requests, logs, or all.
 */
sealed class LogClearContract(override val title: Text) : TitledItem {
    /** The id is the title's text. */
    override val id: String get() = titleText()

    /**
     * Equality and hash go by id only, so two entries with the same id compare equal even if
     * titles differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LogClearContract

        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Titles are user-visible Russian labels; changing them may change id and break equality.
     */
    object NetworkRequests : LogClearContract("Сетевые запросы".toBeagleText())
    object Logs : LogClearContract("Логи".toBeagleText())
    object All : LogClearContract("Все".toBeagleText())
}
