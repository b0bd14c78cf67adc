/*
 * Runs one background HandlerThread started at construction, exposes its Looper through
 * ThreadHandle, and quits it on stop.
 */
package app.thread

import android.os.HandlerThread
import android.os.Looper

class SingleLooperThread : ThreadHandle {

    private val handlerThread = HandlerThread("Mellelor single thread")

    init {
        // Starting here lets getLooper wait for a ready looper.
        handlerThread.start()
    }

    private fun obtainLooper(): Looper {
        return handlerThread.looper
    }

    override fun getLooper(): Looper {
        return obtainLooper()
    }

    override fun stop() {
        handlerThread.interrupt()
        handlerThread.quit()
    }
}
