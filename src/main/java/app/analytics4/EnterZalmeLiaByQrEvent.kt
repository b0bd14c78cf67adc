/*
 * A parameterless BridgeEvent keyed enter_scan_go_by_qr, sending an empty data map.
 */
package app.analytics4

import app.bundle.BridgeEvent

class EnterZalmeLiaByQrEvent : BridgeEvent {

    override val key: String = "enter_scan_go_by_qr"

    override val data: Map<String, Any?> = emptyMap()

    companion object
}
