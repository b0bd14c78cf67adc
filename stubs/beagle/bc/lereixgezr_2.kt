// Stands in for the debug drawer library's single-selection list module under the renamed name the app calls
// (the debug drawer library is not served): one entry of the list is selected at a time, the title is made from it.
package bc

import app.modules2.DebugItem
import com.qualevan.beagle.common.configuration.Text
import debugmenu.TitledItem
import java.util.UUID

@Suppress("ClassName")
data class lereixgezr_2<T : TitledItem>(
    val title: (T?) -> Text,
    val selectedItemId: String?,
    val itemList: List<T>,
    val isExpandedInitially: Boolean,
    val onListItemSelected: (T?) -> Unit,
    override val id: String = UUID.randomUUID().toString(),
) : DebugItem<lereixgezr_2<T>>
