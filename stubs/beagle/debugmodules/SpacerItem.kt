// Stands in for the debug drawer library's built-in empty spacer (the debug drawer library is not served).
package debugmodules

import app.modules2.DebugItem
import java.util.UUID

data class SpacerItem(
    override val id: String = UUID.randomUUID().toString(),
) : DebugItem<SpacerItem>
