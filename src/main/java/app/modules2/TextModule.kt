/*
 * Debug item exposing an enabled flag and text resolved through DebugFacade.
 */
package app.modules2

import com.qualevan.beagle.common.configuration.Text
import debugmenu.DebugFacade

@Suppress("PropertyName")
interface TextModule<M : DebugItem<M>> : DebugItem<M> {

    val isEnabled: Boolean

    fun getText(beagle: DebugFacade): Text
}
