/*
 * A parameterless BridgeEvent keyed enter_scan_go_by_geo, sending an empty data map.
 */
package app.analytics4

import app.bundle.BridgeEvent

class EnterZalmeLiaByGeoEvent : BridgeEvent {

    override val key: String = "enter_scan_go_by_geo"

    override val data: Map<String, Any?> = emptyMap()

    companion object
}
