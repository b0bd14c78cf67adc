// Stands in for the debug drawer library's built-in animation slow-down switch, its title told by whether it is on
// (the debug drawer library is not served).
package debugmodules

import app.modules2.DebugItem
import com.qualevan.beagle.common.configuration.Text
import java.util.UUID

data class AnimationSpeedItem(
    val titleProviderCallback: (Boolean) -> Text,
    override val id: String = UUID.randomUUID().toString(),
) : DebugItem<AnimationSpeedItem>
