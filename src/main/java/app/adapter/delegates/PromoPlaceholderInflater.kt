/*
 * Gives the discount placeholder delegate a LayoutInflater built from the parent view's context.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

internal object PromoPlaceholderInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
