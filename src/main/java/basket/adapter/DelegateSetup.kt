/*
 * Runs once per created view holder and registers an ItemBinder as that holder's bind callback.
 */
package basket.adapter

import app.binding.IconsOneBlockBinding
import app.iconblock.IconOneBlockUiModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal object DelegateSetup : (AdapterDelegateViewBindingViewHolder<IconOneBlockUiModel, IconsOneBlockBinding>) -> Unit {
    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<IconOneBlockUiModel, IconsOneBlockBinding>) {
        // The binder keeps the scope, so each bind reads the holder's current item.
        scope.bind(ItemBinder(scope))
    }
}
