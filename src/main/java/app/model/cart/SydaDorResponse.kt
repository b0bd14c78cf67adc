/*
 * Bundles an optional SydaDorModel with success, error and warning details.
 */
package app.model.cart

import app.model.common.ScanResultCode
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel

/**
 * Unless passed explicitly, isSuccessful is true exactly when cartModel is non-null, and warnings
 * start as an empty list.
 */
data class SydaDorResponse(
    val cartModel: SydaDorModel? = null,
    val isSuccessful: Boolean = cartModel != null,
    val error: ScanResultCode? = null,
    val errorMessage: String? = null,
    val warnings: List<ZalmeLiaWarning> = listOf()
)
