/*
 * Describes a main banner tap as a BridgeEvent whose data holds the tapped banner's id and group
 * code.
 */
package app.analytics4

import app.banner6.Banner
import app.bundle.BridgeEvent

class BannerTapEvent(banner: Banner) : BridgeEvent {

    override val key: String = "main_banner_tap"

    /**
     * An empty banner id is sent as "unknown".
     */
    override val data: Map<String, Any?> = mapOf(
        ID to banner.id.ifEmpty { "unknown" },
        TYPE to banner.groupCode
    )

    companion object BannerTapParams {

        private const val ID = "id"
        private const val TYPE = "type"
    }
}
