package app.shop.list

import app.list.diff.Identifiable
import bindingdelegation.ViewBindingAdapterDelegate
import delegation.AdapterDelegate
import ru.caldefen.presentation.model.shop.ShopServiceUiModel

/**
 * The predicate checks only the item's type and ignores the position and list arguments.
 */
fun createDelegate(): AdapterDelegate<List<Identifiable>> {
    return ViewBindingAdapterDelegate(
        ShopItemInflater,
        { o, _, _ -> o is ShopServiceUiModel },
        ShopItemBinder,
        ShopParentInflater
    )
}
