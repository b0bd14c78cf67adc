/*
 * Inflates the shop card binding against its parent without attaching it, so the RecyclerView can
 * attach it; the card delegate uses it as its view factory.
 */
package app.shop.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShopServiceBinding

internal object ShopCardInflater : Function2<LayoutInflater, ViewGroup, ShopServiceBinding> {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ShopServiceBinding {
        return ShopServiceBinding.inflate(layoutInflater, root, false)
    }
}
