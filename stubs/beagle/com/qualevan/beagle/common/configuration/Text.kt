// Stands in for the debug menu library's Text (the debug menu library is not served).
package com.qualevan.beagle.common.configuration

import androidx.annotation.StringRes

/**
 * A text given either as characters or as a string resource.
 */
sealed class Text {

    class CharSequence(val charSequence: kotlin.CharSequence) : Text()

    class ResourceId(@StringRes val resourceId: Int) : Text()

    /**
     * The text with [suffix] after it, under the renamed name the app calls. A resource text has no characters here
     * to append to and stays as it is.
     */
    fun zoijcleaow(suffix: String): Text = when (this) {
        is CharSequence -> if (suffix.isEmpty()) this else CharSequence("$charSequence$suffix")
        is ResourceId -> this
    }
}
