/*
 * Exposes debug-drawer features through a singleton that implements DebugFacade and forwards every
 * call to one private BeagleImplementation built around a new DrawerUiManager. Setup, module
 * creation and registration, dialogs, logging and log queries all reach that same instance, so
 * they share whatever state it keeps.
 */
package app.debug

import android.app.Application
import app.common.Appearance
import app.common.Behavior
import app.modules2.DebugItem
import com.qualevan.beagle.common.configuration.Text
import com.qualevan.beagle.logCrash.implementation.DrawerUiManager
import com.qualevan.beagle.modules.LifecycleLogListModule
import debugmenu.DebugFacade
import fb.BeagleImplementation
import me.FavoritesController

object BeagleFacade : DebugFacade {
    /**
     * Created once, when the object is first accessed. Every member below delegates to this one
     * instance.
     */
    private val implementation = BeagleImplementation(DrawerUiManager())

    /**
     * These are custom getters, so each read queries the implementation again instead of returning
     * a value stored earlier.
     */
    val isBeagleEnabled: Boolean get() = implementation.isBeagleEnabled()
    val isBeagleTracking: Boolean get() = implementation.isBeagleTracking()
    val isLoggingEnabled: Boolean get() = implementation.isLoggingEnabled()
    val drawerUiManager get() = implementation.getDrawerUiManager()

    override fun initialize(
        application: Application,
        appearance: Appearance,
        behavior: Behavior,
    ) = implementation.initialize(application, appearance, behavior)

    override fun <M : DebugItem<M>> createModule(type: FavoritesController<out M>) =
        implementation.createModule(type)

    /**
     * The vararg arrives as an array and is passed on as that single array argument, without the
     * spread operator.
     */
    fun addModules(vararg modules: DebugItem<*>) = implementation.addModules(modules)
    override fun showDialog(
        content: Text,
        isCancelable: Boolean,
        isDismissible: Boolean,
        durationMillis: Long,
        id: String,
    ) = implementation.showDialog(content, isCancelable, isDismissible, durationMillis, id)

    override fun log(
        message: String,
        subtext: String?,
        details: String?,
        isSticky: Boolean,
        durationMillis: Long,
        id: String,
    ) = implementation.log(message, subtext, details, isSticky, durationMillis, id)

    /**
     * Both queries suspend, so they must be called from a coroutine. Their return types are
     * inferred from the implementation.
     */
    override suspend fun getLogEntries(label: String) = implementation.getLogEntries(label)
    override suspend fun getLifecycleLogEntries(eventTypes: List<LifecycleLogListModule.EventType>) =
        implementation.getLifecycleLogEntries(eventTypes)

}
