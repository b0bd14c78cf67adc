package address

/**
 * Модель полного адреса.
 */
data class FullAddress(
    val address: String,

    val fullAddress: String,

    /**
     * Kind of full address.
     */
    val kind: String
)
