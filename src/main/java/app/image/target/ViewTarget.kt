/*
 * An image target that also exposes the Android view it is bound to.
 */
package app.image.target

import android.view.View

interface ViewTarget<T : View> : ImageTarget {
    val view: T
}
