/*
 * Gives the banner delegate a LayoutInflater built from the parent ViewGroup's context.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object BannerInflater : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(p1: ViewGroup): LayoutInflater {
        return LayoutInflater.from(p1.context)
    }
}
