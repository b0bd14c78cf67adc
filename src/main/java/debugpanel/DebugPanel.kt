package debugpanel

import android.app.Application
import com.qualevan.beagle.Beagle
import app.debugconfig.DebugConfig
import app.modules2.DebugItem

/**
 * The app's debug panel: set up once from the Application with its config, then given the menu
 * items to show and the log lines to list.
 */
object DebugPanel {

    var application: Application? = null
        private set
    var config: DebugConfig? = null
        private set

    /** Items in display order; each setItems call replaces the previous ones. */
    var items: List<DebugItem<*>> = emptyList()
        private set

    private val logs = mutableListOf<Entry>()

    /** Log lines in the order they were logged. */
    val logEntries: List<Entry>
        get() = synchronized(logs) { logs.toList() }

    fun initialize(context: Application, debugConfig: DebugConfig) {
        application = context
        config = debugConfig
    }

    /** Opens the debug drawer; true when it was shown. */
    fun open(): Boolean = Beagle.show()

    fun setItems(vararg items: DebugItem<*>) {
        this.items = items.toList()
    }

    fun log(message: String, tag: String? = null, stacktrace: String? = null) {
        synchronized(logs) { logs.add(Entry(message, tag, stacktrace)) }
    }

    data class Entry(val message: String, val tag: String?, val stacktrace: String?)
}
