package app.zalmelia.state

/**
 * The marking code scan screen's flash button.
 */
data class ScanMatrixModel(
    val flashButtonIsVisible: Boolean = false,
    val flashButtonIsEnabled: Boolean = false,
)
