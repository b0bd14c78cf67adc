// Stands in for the debug menu library's Text (the debug menu library is not served).
package com.qualevan.beagle.common.configuration

import androidx.annotation.StringRes

/**
 * A text given either as characters or as a string resource.
 */
sealed class Text {

    class CharSequence(val charSequence: kotlin.CharSequence) : Text()

    class ResourceId(@StringRes val resourceId: Int) : Text()
}
