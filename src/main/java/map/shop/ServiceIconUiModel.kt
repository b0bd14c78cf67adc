/*
 * Pairs a service name with an icon string under an identifiable item id.
 */
package map.shop

import app.list.diff.Identifiable

data class ServiceIconUiModel(
    override val itemId: String,
    val serviceName: String,
    val serviceIcon: String
) : Identifiable
