/*
 * Builds the list delegate for icon block items by handing the inflater, type check, layout
 * inflater source and holder setup objects to the view binding delegate builder.
 */
package basket.adapter

import app.binding.IconsOneBlockBinding
import app.iconblock.IconOneBlockUiModel
import app.list.diff.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<IconOneBlockUiModel, Identifiable, IconsOneBlockBinding>(
        BindingInflater,
        IsForViewType,
        LayoutInflaterProvider,
        DelegateSetup,
    )
}
