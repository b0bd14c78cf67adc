package html

import androidx.core.text.HtmlCompat

/**
 * Turns the HTML text the server sends for section descriptions into styled text for a TextView.
 */
object HtmlFormatter {
    fun format(html: String): CharSequence = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
