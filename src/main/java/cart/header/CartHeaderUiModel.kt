package cart.header

/**
 * A heading row of the scan-and-go cart list.
 */
data class CartHeaderUiModel(val header: String)
