/*
 * Creates a delegate that claims every ShopServiceUiModel in a list of Identifiable items. It
 * renders each one with the dialog row binding, the ShopItemInflater factory and ShopItemBinder.
 */
package app.shop.list

import app.list.diff.Identifiable
import bindingdelegates.BindingAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.caldefen.presentation.model.shop.ShopServiceUiModel

fun createDelegate(): AdapterDelegate<List<Identifiable>> {
    return BindingAdapterDelegate<ShopServiceUiModel, Identifiable, app.binding.ServiceDialogBinding>(
        ShopItemInflater,
        { o, _, _ -> o is ShopServiceUiModel },
        ShopItemBinder,
        ShopParentInflater
    )
}
