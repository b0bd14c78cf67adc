package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ButtonsPanelBinding

/**
 * Inflates with attachToRoot false: RecyclerView attaches item views itself, while the root still
 * supplies layout params.
 */
internal object ButtonsBindingFactory : (LayoutInflater, ViewGroup) -> ButtonsPanelBinding {

    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ButtonsPanelBinding =
        ButtonsPanelBinding.inflate(layoutInflater, root, false)
}
