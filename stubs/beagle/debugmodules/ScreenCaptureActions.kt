// Stands in for the debug drawer library's built-in screen capture tools (screenshot, recording, gallery buttons)
// (the debug drawer library is not served).
package debugmodules

import app.modules2.DebugItem
import com.qualevan.beagle.common.configuration.Text
import java.util.UUID

data class ScreenCaptureActions(
    val title: Text,
    val makeScreenshotButtonText: Text,
    val makeRecordingButtonText: Text,
    val openGalleryButtonText: Text,
    override val id: String = UUID.randomUUID().toString(),
) : DebugItem<ScreenCaptureActions>
