// Stands in for the debug drawer library's item list module under the renamed name the app calls
// (the debug drawer library is not served): a titled list whose entries each run the selection callback.
package bc

import app.modules2.DebugItem
import com.qualevan.beagle.common.configuration.Text
import debugmenu.TitledItem
import java.util.UUID

@Suppress("ClassName")
data class draadjrbmk<T : TitledItem>(
    val title: Text,
    val itemList: List<T>,
    val onListItemSelected: (T) -> Unit,
    override val id: String = UUID.randomUUID().toString(),
) : DebugItem<draadjrbmk<T>>
