/*
 * Passes the scanned text to the shop QR parser and returns its result unchanged, so null comes
 * through as is; it runs synchronously.
 */
package zalmelia.usecase

import app.domain.base.SyncUseCase
import app.shop.utils.ShopQrParser
import ru.caldefen.domain.model.zalmelia.ShopQrPayload

class ParseShopQrPayloadUseCase(
    private val zalmeLiaUtils: ShopQrParser,
) : SyncUseCase<ParseShopQrPayloadUseCase.Params, ShopQrPayload?>() {

    override fun run(parameters: Params): ShopQrPayload? {
        return zalmeLiaUtils.parse(parameters.result)
    }

    data class Params(val result: String)
}
