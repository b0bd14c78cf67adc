/*
 * Returns a LayoutInflater from the parent's context for inflating the dialog rows.
 */
package app.shop.list

import android.view.LayoutInflater
import android.view.ViewGroup

object ShopParentInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
