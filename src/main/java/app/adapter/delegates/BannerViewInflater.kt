/*
 * Gives the placeholder delegate a LayoutInflater built from the parent ViewGroup's context.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object BannerViewInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
