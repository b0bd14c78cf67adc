package model.brand

/**
 * A brand tile of the home screen: its code, name and picture.
 */
data class BrandUiModel(
    val code: String,
    val name: String,
    val picUrl: String?,
)
