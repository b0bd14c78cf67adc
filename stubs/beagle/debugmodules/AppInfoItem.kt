// Stands in for the debug drawer library's built-in app info entry: the app's name, package and version (the debug drawer library is not served).
package debugmodules

import app.modules2.DebugItem
import java.util.UUID

data class AppInfoItem(
    val appName: String,
    val packageName: String,
    val versionName: String,
    override val id: String = UUID.randomUUID().toString(),
) : DebugItem<AppInfoItem>
