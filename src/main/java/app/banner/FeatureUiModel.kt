/*
 * Describes one feature tile as a data class with value equality and copy; itemId fulfils
 * Identifiable and equals id unless passed explicitly.
 */
package app.banner

import app.banner6.NavigationTarget
import app.list.diff.Identifiable

data class FeatureUiModel(
    val id: String,
    val imageUrl: String?,
    val sort: Int,
    val title: String?,
    val navigationLink: NavigationTarget,
    val reference: String,
    val badge: Badge,
    override val itemId: String = id,
) : Identifiable {

    /**
     * A badge is either Empty or WithCount with a count, and sealing lets a when cover both cases
     * without an else.
     */
    sealed class Badge {

        object Empty : Badge()
        data class WithCount(val count: Int) : Badge()
    }

}
