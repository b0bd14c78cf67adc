/*
 * Abstracts a thread that supplies a Looper and can be stopped.
 */
package app.thread

import android.os.Looper

interface ThreadHandle {

    fun getLooper(): Looper

    fun stop()
}
