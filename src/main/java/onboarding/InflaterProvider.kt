/*
 * Obtains a LayoutInflater from the parent view's context.
 */
package onboarding

import android.view.LayoutInflater
import android.view.ViewGroup

object InflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
