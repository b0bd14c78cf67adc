/*
 * Shows a popup card's title, subtitle, subtitle text and body, each parsed from HTML, on a card
 * whose background comes from the theme's colorSurface attribute. setData sends each model field
 * through one helper, which also hides the matching text view when that field is empty, so a card
 * with fewer fields collapses instead of leaving blank rows.
 */
package ru.caldefen.presentation.view.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.binding.PopupTitlesBinding
import app.order.ui.PopupTitlesUiModel
import app.di2.AttrIds
import app.ui.getColorFromAttr
import ru.caldefen.presentation.view.layoutInflater

class PopupTitlesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {
    private var binding = PopupTitlesBinding.inflate(layoutInflater(), this, true)

    init {
        setCardBackgroundColor(context.getColorFromAttr(AttrIds.colorSurface))
    }

    private fun setHtmlText(view: TextView, text: String) {
        view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        // Visibility follows the raw string, not the parsed result, so markup that renders to
        // nothing still leaves the view shown.
        view.isVisible = text.isNotEmpty()
    }

    fun setData(data: PopupTitlesUiModel) {
        with(binding) {
            setHtmlText(title, data.title)
            setHtmlText(subtitle, data.subtitle)
            setHtmlText(subtitleText, data.subtitleText)
            setHtmlText(text, data.text)
        }
    }
}
