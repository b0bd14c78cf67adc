/*
 * Gives items an id and a Text title; titleText returns a character title as text and a resource
 * title as its unresolved numeric id.
 */
package debugmenu

import com.qualevan.beagle.common.configuration.Text

interface TitledItem {
    val id: String
    val title: Text

    fun titleText(): String = when (val value = title) {
        is Text.CharSequence -> value.charSequence.toString()
        is Text.ResourceId -> value.resourceId.toString()
    }
}
