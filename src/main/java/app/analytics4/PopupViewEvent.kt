/*
 * Describes a popup view as a BridgeEvent whose data holds the shown banner's id and group code.
 */
package app.analytics4

import app.banner6.Banner
import app.bundle.BridgeEvent

class PopupViewEvent(banner: Banner) : BridgeEvent {

    override val key: String = "popup_view"

    /**
     * Typed as Map<String, String>, unlike the tap event; an empty id is sent as "unknown".
     */
    override val data: Map<String, String> = mapOf(
        ID to banner.id.ifEmpty { "unknown" },
        TYPE to banner.groupCode
    )

    companion object PopupViewParams {

        private const val ID = "id"
        private const val TYPE = "type"
    }
}
