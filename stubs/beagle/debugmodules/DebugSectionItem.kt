// Stands in for the debug drawer library's section header entry (the debug drawer library is not served).
package debugmodules

import app.modules2.DebugItem
import java.util.UUID

data class DebugSectionItem(
    val title: String,
    val sectionStyle: SectionStyle,
    override val id: String = UUID.randomUUID().toString(),
) : DebugItem<DebugSectionItem> {

    enum class SectionStyle { SECTION_HEADER }
}
