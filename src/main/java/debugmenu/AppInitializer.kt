/*
 * Contract for a setup step that receives the Application instance.
 */
package debugmenu

import android.app.Application

interface AppInitializer {
    fun initialize(application: Application)
}
