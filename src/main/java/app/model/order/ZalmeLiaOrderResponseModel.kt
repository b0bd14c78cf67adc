package app.model.order

import app.model.common.ScanResultCode

/**
 * isSuccessful defaults from order being non-null, but a caller can pass a different value
 * explicitly.
 */
data class ZalmeLiaOrderResponseModel(
	val order: ZalmeLiaOrder? = null,
	// Counts as successful whenever an order is present
	val isSuccessful: Boolean = order != null,
	val error: ScanResultCode? = null,
	val errorMessage: String? = null,
)
