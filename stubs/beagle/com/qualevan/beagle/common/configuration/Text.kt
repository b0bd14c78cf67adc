// Stand-in for the debug panel's text configuration type (the debug panel library is not served):
// a text given either as characters or as a string resource id.
package com.qualevan.beagle.common.configuration

import androidx.annotation.StringRes

sealed class Text {
    data class CharSequence(val charSequence: kotlin.CharSequence) : Text()
    data class ResourceId(@StringRes val resourceId: Int) : Text()
}
