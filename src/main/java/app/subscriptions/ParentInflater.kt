/*
 * Gets a LayoutInflater from the parent's context for the subscription block rows.
 */
package app.subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentInflater: (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
