package app.banner7

/**
 * Value holds the lowercase string that fromValue compares exactly against.
 */
enum class BannerOrientation(val value: String) {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical");

    /**
     * VERTICAL and any unknown input give false.
     */
    fun isHorizontal(): Boolean = this == HORIZONTAL

    companion object {
        // Anything other than the horizontal value falls back to VERTICAL.
        fun fromValue(value: String): BannerOrientation =
            if (value == HORIZONTAL.value) HORIZONTAL else VERTICAL
    }
}
