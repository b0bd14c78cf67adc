package app.error2

import android.content.Context
import androidx.annotation.StringRes

/**
 * Holds text to display as a literal, a string resource or nothing; resolve yields the String.
 */
sealed class UiText {
    object Empty : UiText()
    data class Str(val value: String) : UiText()
    data class Res(@StringRes val value: Int) : UiText()

    fun resolve(context: Context): String = when (this) {
        is Str -> value
        is Res -> context.getString(value)
        Empty -> ""
    }
}
