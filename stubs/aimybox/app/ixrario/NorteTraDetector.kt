// Stand-in for the wake-word recognition engine behind the voice assistant (not served): there is
// no audio model here, so a started recognition waits and never reports a wake word.
package app.ixrario

import android.content.Context

class NorteTraDetector(context: Context) {

    private var listener: VoiceCallbackListener? = null

    fun startRecognition(listener: VoiceCallbackListener) {
        this.listener = listener
    }

    fun stopRecognition() {
        listener = null
    }

    fun releaseRecorder() {
        listener = null
    }
}
