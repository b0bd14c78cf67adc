/*
 * Gets a LayoutInflater from the parent view's context for condition rows.
 */
package app.subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup

object ConditionParentInflater: (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
