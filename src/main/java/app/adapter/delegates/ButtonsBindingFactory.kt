/*
 * Inflates the features panel binding using the parent only for layout params, leaving attachment
 * to the RecyclerView, which adds item views itself.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CaldeFenButtonsPanelBinding

internal object ButtonsBindingFactory : (LayoutInflater, ViewGroup) -> CaldeFenButtonsPanelBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): CaldeFenButtonsPanelBinding =
        CaldeFenButtonsPanelBinding.inflate(layoutInflater, root, false)
}
