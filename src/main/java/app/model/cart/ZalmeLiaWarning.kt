/*
 * Pairs a non-null message with a ScanResultCode for a single warning.
 */
package app.model.cart

import app.model.common.ScanResultCode

data class ZalmeLiaWarning(
    val message: String,
    val error: ScanResultCode
)
