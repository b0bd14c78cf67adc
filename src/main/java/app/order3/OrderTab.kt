/*
 * Order tabs, each pairing the string used for the server with a title string resource id from
 * ResourceIds.
 */
package app.order3

import app.di2.ResourceIds

enum class OrderTab(val serverValue: String, val titleStringRes: Int) {
    CURRENT("current", ResourceIds.actual_orders),
    COMPLETED("completed", ResourceIds.completed_orders),
    UNDEFINED("undefined", ResourceIds.undefined);
}
