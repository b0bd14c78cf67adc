/*
 * Fills a dialog row binding from a ShopServiceUiModel through scope.bind. The item's itemId
 * becomes the service name text, and its pic is loaded into the icon view.
 */
package app.shop.list

import app.binding.ServiceDialogBinding
import app.ui.loadImage
import bindingdelegates.AdapterBindingScope
import ru.caldefen.presentation.model.shop.ShopServiceUiModel

internal object ShopItemBinder : (AdapterBindingScope<ShopServiceUiModel, ServiceDialogBinding>) -> Unit {
    override fun invoke(scope: AdapterBindingScope<ShopServiceUiModel, ServiceDialogBinding>) {
        scope.bind {
            val binding = scope.binding
            binding.serviceName.setText(scope.item.itemId)
            binding.icon.loadImage (scope.item.pic)
        }
    }
}
