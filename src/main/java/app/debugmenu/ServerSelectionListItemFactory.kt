/*
 * Builds a debug-panel list item with three log-clearing choices: network requests, general log
 * entries, or both. Selecting a choice calls the matching clear method on the logger objects, and
 * the factory itself holds no state.
 */
package app.debugmenu

import debugpanel.LogClearContract as LogFilter
import app.log.LogForwarder
import app.netlog.NetworkLogger
import app.modules2.DebugItem
import bc.draadjrbmk
import com.qualevan.beagle.common.configuration.Text

class ServerSelectionListItemFactory : (Text) -> DebugItem<*> {

    override fun invoke(title: Text): DebugItem<*> =
        draadjrbmk(
            title = title,
            itemList = listOf(LogFilter.NetworkRequests, LogFilter.Logs, LogFilter.All),
            onListItemSelected = { selectedContract ->
                when {
                    (selectedContract == LogFilter.NetworkRequests) -> NetworkLogger.clearLogs()
                    (selectedContract == LogFilter.Logs) -> LogForwarder.clearLogEntries()
                    (selectedContract == LogFilter.All) -> {
                        // The combined choice clears the general log entries first and then the
                        // network logs; a selection that equals none of the three choices does
                        // nothing.
                        LogForwarder.clearLogEntries()
                        NetworkLogger.clearLogs()
                    }
                }
            },
        )
}
