/*
 * Lets a fragment declare a cached view with by viewProperty { ... }.
 */
package ru.caldefen.mvi

import androidx.fragment.app.Fragment

fun <V : MviView<*, *>> Fragment.viewProperty(viewFactory: () -> V): ViewProperty<V> {
    return ViewProperty(this, viewFactory)
}
