/*
 * Inflates the dialog row binding against its parent without attaching it, so the RecyclerView can
 * attach it; the shop delegate uses it as its view factory.
 */
package app.shop.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ServiceDialogBinding

internal object ShopItemInflater : (LayoutInflater, ViewGroup) -> ServiceDialogBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ServiceDialogBinding {
        return ServiceDialogBinding.inflate(layoutInflater, root, false)
    }
}
