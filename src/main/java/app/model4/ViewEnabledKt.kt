package app.model4

import android.view.View

/** Makes the view stop taking input. */
fun View.disable() {
    isEnabled = false
}

/** Lets the view take input again. */
fun View.enable() {
    isEnabled = true
}
