/*
 * A fixed set of server choices for the debug panel, each a singleton titled by a Text built from
 * a plain string. Identity comes from id, the title's text, so equals and hashCode compare that
 * text rather than references.
 */
package debugpanel

import com.qualevan.beagle.common.configuration.Text
import debugmenu.TitledItem
import app.common.toBeagleText

sealed class ServerSelectionContract(override val title: Text) : TitledItem {
    /** The id is the title's text. */
    override val id: String get() = titleText()

    /**
     * The class must match first, so two different subclasses with the same title text are still
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ServerSelectionContract

        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    object Prod : ServerSelectionContract("Prod".toBeagleText())
    object Dev : ServerSelectionContract("Dev".toBeagleText())
    object Dev1 : ServerSelectionContract("Dev1".toBeagleText())
    object Dev2 : ServerSelectionContract("Dev2".toBeagleText())
    object Test : ServerSelectionContract("Test".toBeagleText())
    object Stage : ServerSelectionContract("Stage".toBeagleText())
    object Preprod : ServerSelectionContract("Preprod".toBeagleText())
    object PreprodTemp : ServerSelectionContract("PreprodTemp".toBeagleText())
}
