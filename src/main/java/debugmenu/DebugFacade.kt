/*
 * Declares the debug tool's entry points: setup with appearance and behavior settings, dialogs,
 * logging, reading logged entries back and creating typed modules. Kotlin evaluates the timestamp
 * and id defaults on each call, so every call gets the current time and a fresh random id unless
 * the caller passes them.
 */
package debugmenu

import android.app.Application
import app.modules2.DebugItem
import com.qualevan.beagle.common.configuration.Text
import com.qualevan.beagle.modules.LifecycleLogListModule
import app.analytics.currentTimeMillis
import app.analytics.randomUuid
import app.logs.LifecycleLogEntry
import app.logs.LogEntry
import kotlin.reflect.KClass
import app.common.Appearance
import app.common.Behavior

interface DebugFacade {
    fun initialize(
        application: Application,
        appearance: Appearance = Appearance(),
        behavior: Behavior = Behavior(),
    ): Boolean

    fun showDialog(
        text: Text,
        isCancelable: Boolean = false,
        autoDismiss: Boolean = true,
        timestamp: Long = currentTimeMillis(),
        id: String = randomUuid(),
    )

    fun log(
        message: String,
        label: String? = null,
        payload: String? = null,
        isPersisted: Boolean = false,
        timestamp: Long = currentTimeMillis(),
        id: String = randomUuid(),
    )

    suspend fun getLogEntries(label: String? = null): List<LogEntry>

    suspend fun getLifecycleLogEntries(
        eventTypes: List<LifecycleLogListModule.EventType>? = null,
    ): List<LifecycleLogEntry>

    /**
     * The DebugItem<M> bound ties the returned delegate to the same module type that was
     * requested.
     */
    fun <M : DebugItem<M>> createModule(type: KClass<out M>): DebugItem.ModuleDelegate<M>
}
