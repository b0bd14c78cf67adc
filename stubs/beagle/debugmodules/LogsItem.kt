// Stands in for the debug drawer library's built-in log list (the debug drawer library is not served).
package debugmodules

import app.modules2.DebugItem
import com.qualevan.beagle.common.configuration.Text
import java.util.UUID

data class LogsItem(
    val title: Text,
    override val id: String = UUID.randomUUID().toString(),
) : DebugItem<LogsItem>
