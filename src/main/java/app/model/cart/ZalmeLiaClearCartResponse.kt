/*
 * Holds a success flag with a nullable error code and message, all three required.
 */
package app.model.cart

import app.model.common.ScanResultCode

data class ZalmeLiaClearCartResponse(
    val isSuccessful: Boolean,
    val error: ScanResultCode?,
    val errorMessage: String?
)
