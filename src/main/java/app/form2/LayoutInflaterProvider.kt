/*
 * Maps a parent view group to a layout inflater taken from that group's context.
 */
package app.form2

import android.view.LayoutInflater
import android.view.ViewGroup
import fe.Mapper

object LayoutInflaterProvider : Mapper<ViewGroup, LayoutInflater> {
	override fun invoke(parent: ViewGroup): LayoutInflater {
		return LayoutInflater.from(parent.context)
	}
}
