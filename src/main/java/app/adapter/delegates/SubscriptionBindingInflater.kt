/*
 * Inflates the filled season tickets binding, unattached because the RecyclerView attaches holder
 * views. Root only supplies layout params for the item.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SeasonTicketsBinding

internal object SubscriptionBindingInflater : (LayoutInflater, ViewGroup) -> SeasonTicketsBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): SeasonTicketsBinding {
        return SeasonTicketsBinding.inflate(layoutInflater, root, false)
    }
}
