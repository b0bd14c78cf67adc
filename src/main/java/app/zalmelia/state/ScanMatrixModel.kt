package app.zalmelia.state

/**
 * Immutable-информация об экране сканирования.
 */
data class Model(
    val barcode: String = "",
    val flashButtonIsVisible: Boolean = false,
    val flashButtonIsEnabled: Boolean = false
)
