/*
 * Contract turning a scan matrix payload into the screen's view model.
 */
package app.zalmelia.state

import ru.caldefen.domain.model.zalmelia.product.ZalmeLiaScanMatrixPayload

interface ScanMatrixMapper {
    fun map(payload: ZalmeLiaScanMatrixPayload): ZalmeLiaScanMatrixViewModel
}
