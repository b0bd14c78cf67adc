// Stands in for the debug drawer library's built-in device info entry (the debug drawer library is not served).
package debugmodules

import app.modules2.DebugItem
import com.qualevan.beagle.common.configuration.Text
import java.util.UUID

data class DeviceInfoItem(
    val titleText: Text,
    override val id: String = UUID.randomUUID().toString(),
) : DebugItem<DeviceInfoItem>
