/*
 * Builds the AuthItemBinding for authDelegate. It passes the parent for layout params and leaves
 * attaching the view to RecyclerView.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.AuthItemBinding

internal object AuthBindingInflater : (LayoutInflater, ViewGroup) -> AuthItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup) =
        AuthItemBinding.inflate(layoutInflater, root, false)
}
