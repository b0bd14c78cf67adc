/*
 * Turns a string result code from a scan into one of these constants, and falls back to UNKNOWN
 * for any code it does not recognise.
 */
package app.model.common

enum class ScanResultCode(private val code: String) {

	UNKNOWN(code = "unknown"),
	MARK_PIECE_IS_EMPTY_CODE(code = "mark_piece_is_empty"),
	MARK_WEIGHT_IS_EMPTY_CODE(code = "mark_weight_is_empty"),
	MARK_IS_INCORRECT(code = "mark_is_incorrect"),
	MARK_IS_DUPLICATED(code = "mark_is_duplicate"),
	PRODUCT_UNAVAILABLE(code = "product_unavailable"),
	PRODUCT_NOT_FOUND(code = "product_not_found");

	companion object {
		/**
		 * Matching is exact and case-sensitive: "mark_is_duplicate" gives MARK_IS_DUPLICATED, but
		 * "MARK_IS_DUPLICATED" gives UNKNOWN.
		 */
		fun fromCode(code: String): ScanResultCode =
			ScanResultCode.values()
				.firstOrNull { it.code == code }
				?: UNKNOWN
	}

}
