/*
 * Holds one address search result ready for display; implementing Identifiable with itemId lets
 * list diffing match rows.
 */
package app.order.ui

import app.distance.DistanceMetre
import app.list.diff.Identifiable

data class AddressSearchResultUiModel(
        override val itemId: String,
        val title: String,
        val subtitle: String,
        val distanceMetre: DistanceMetre,
        val isSelected: Boolean
) : Identifiable
