package model.brand

/**
 * A brand as the home screen's brand strip shows it: its code, name and picture.
 */
data class BrandUiModel(
    val code: String,
    val name: String,
    val picUrl: String?,
)
