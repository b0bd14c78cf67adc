package debugpanel

import android.app.Application
import app.debugconfig.DebugConfig
import app.modules2.DebugItem
import com.qualevan.beagle.Beagle

/**
 * The app's debug panel: set up once from the Application with its config, then given the menu
 * items to show and the log lines to list; open() shows the items in the debug drawer.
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
        Beagle.initialize(context, logs = { logEntries.map { it.message } }, networkLogs = {
            debugConfig.networkConfig.networkLoggers.flatMap { it.logs }.map { "${it.method} ${it.url} ${it.code ?: it.error}" }
        })
    }

    fun setItems(vararg items: DebugItem<*>) {
        this.items = items.toList()
        Beagle.set(*items)
    }

    /** Opens the drawer over the screen in front; false when no screen is in front. */
    fun open(): Boolean = Beagle.show()

    fun log(message: String, tag: String? = null, stacktrace: String? = null) {
        synchronized(logs) { logs.add(Entry(message, tag, stacktrace)) }
    }

    data class Entry(val message: String, val tag: String?, val stacktrace: String?)
}
