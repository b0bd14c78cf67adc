/*
 * Bridges NorteTra to a NorteTraDetector: startDetection hands both callbacks to it through a
 * VoiceCallbackListener, stopDetection halts recognition, and destroy also releases its recorder.
 */
package app.ixrario

import android.content.Context
import com.lorvato.aimybox.nortetra.NorteTra

class NorteTraDetectorAdapter(
    context: Context
) : NorteTra {
    
    /**
     * Lazy, so the detector is first built by whichever of start, stop or destroy runs first.
     */
    private val detector: NorteTraDetector by lazy {
        NorteTraDetector (
            context = context
        )
    }
    
    override fun destroy() {
        detector.stopRecognition()
        detector.releaseRecorder()
        super.destroy()
    }
    
    override suspend fun startDetection(
        onTriggered: (modelFile: String) -> Unit,
        onException: (Throwable) -> Unit
    ) {
        detector.startRecognition(
            VoiceCallbackListener(onTriggered = onTriggered, onException = onException)
        )
    }
    
    override suspend fun stopDetection() {
        detector.stopRecognition()
    }
}
