/*
 * Supplies the delegate with an inflater taken from the parent view's context.
 */
package app.subscription.autorenewal

import android.view.LayoutInflater
import android.view.ViewGroup

internal val LayoutInflaterProvider: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
