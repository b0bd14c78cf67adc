package app.dialogs

import androidx.annotation.StringRes

/**
 * Describes one alert button by type, label and optional click callback.
 */
data class AlertButton(
    val type: ButtonType,
    @StringRes val textRes: Int? = null,
    val text: String? = null,
    val listener: (() -> Unit)? = null
)
