/*
 * Gives the promo card delegate a LayoutInflater from the parent view's context.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

internal object PromoItemInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
