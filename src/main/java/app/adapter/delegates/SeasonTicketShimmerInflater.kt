/*
 * Inflates the season ticket shimmer binding for subscription placeholders, left unattached
 * because the RecyclerView adds holder views itself. Root only supplies layout params.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SeasonTicketShimmerBinding

internal object SeasonTicketShimmerInflater : (LayoutInflater, ViewGroup) -> SeasonTicketShimmerBinding{
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): SeasonTicketShimmerBinding {
        return SeasonTicketShimmerBinding.inflate(layoutInflater, root, false)
    }
}
