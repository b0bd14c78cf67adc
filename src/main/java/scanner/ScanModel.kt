package scanner

/**
 * Render state; isLoading drives the bottom sheet, not a spinner.
 */
data class ScanModel(
    val flashButtonVisibility: Boolean,
    val flashButtonDrawable: Int,
    val isLoading: Boolean
)
