// Stand-in for the wake-word engine's callback (not served): carries what to do when a wake word
// is heard and when recognition fails.
package app.ixrario

class VoiceCallbackListener(
    val onTriggered: (modelFile: String) -> Unit,
    val onException: (Throwable) -> Unit,
)
