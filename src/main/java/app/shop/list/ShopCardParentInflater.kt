/*
 * Returns a LayoutInflater built from the parent's context, so inflated cards use that context's
 * resources and theme.
 */
package app.shop.list

import android.view.LayoutInflater
import android.view.ViewGroup

object ShopCardParentInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
