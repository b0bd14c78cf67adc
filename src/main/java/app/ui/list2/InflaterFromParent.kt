/*
 * Takes a LayoutInflater from the context of the given parent view.
 */
package app.ui.list2

import android.view.LayoutInflater
import android.view.ViewGroup

internal val InflaterFromParent = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
