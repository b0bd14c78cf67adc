package scanner

import androidx.annotation.DrawableRes

/**
 * What the shop scan view draws: the flash button and the loading dialog.
 */
data class ScanModel(
    val flashButtonVisibility: Boolean,
    @DrawableRes val flashButtonIcon: Int,
    val isLoading: Boolean,
)
