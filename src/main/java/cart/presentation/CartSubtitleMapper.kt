/*
 * Picks the cart dialog subtitle string from Android resources according to whether the cart is
 * empty.
 */
package cart.presentation

import android.content.Context
import app.di2.ResourceIds
import fe.Mapper

internal class CartSubtitleMapper(private val context: Context) : Mapper<Boolean, String> {

    override fun invoke(isCartEmpty: Boolean): String = getSubtitle(isCartEmpty)

    /**
     * Both invoke and direct callers end up here.
     */
    fun getSubtitle(isCartEmpty: Boolean): String = if (isCartEmpty) {
        context.resources.getString(ResourceIds.cart_dialog_subtitle_empty)
    } else {
        context.resources.getString(ResourceIds.cart_dialog_subtitle)
    }
}
