/*
 * Gives the banner delegate a LayoutInflater built from the parent ViewGroup's context.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object BannerGroupInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater  = LayoutInflater.from(parent.context)
}
