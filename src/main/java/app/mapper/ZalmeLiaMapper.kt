package app.mapper

import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaWarning
import app.model.common.ScanResultCode
import okhttp3.internal.toImmutableList
import order.ScanGoOrder
import app.model.order.ZalmeLiaOrderResponseModel
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.cart.ReferenceDto
import ru.caldefen.data.remote.response.common.WarningDto
import ru.caldefen.data.remote.response.zalmelia.ZalmeLiaStartDto
import ru.caldefen.data.remote.response.zalmelia.cart.SydaDorDto
import ru.caldefen.data.remote.response.zalmelia.cart.SydaDorReferencesDto
import ru.caldefen.data.remote.response.zalmelia.order.ZalmeLiaOrderDto
import ru.caldefen.data.remote.response.zalmelia.product.ObveDexDto
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.cart.SydaDorReferences
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel
import app.model.session.ZalmeLiaStartSessionModel
import app.shop.utils.MeasureFormatter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ZalmeLiaMapper(
    private val measureTypeUtils: MeasureFormatter
) {

    private fun ZalmeLiaOrderDto.mapOrder() =
        ScanGoOrder(orderId, needVerify)

    private fun ObveDexDto.mapProduct(): ObveDexModel {
        return ObveDexModel(
            article = article,
            id = id,
            type = measureTypeUtils.parseMeasureType(type),
            image = image,
            price = price,
            quantity = quantity,
            markCodes = markCodes,
            measures = measures ?: emptyList()
        )
    }

    private fun ReferenceDto.mapReference(): Reference {
        return Reference(
            type = type ?: "",
            code = code ?: ""
        )
    }

    /**
     * Products are mapped first so the actioned product can be looked up among them by article.
     */
    private fun SydaDorDto.mapCart(): SydaDorModel {
        val products = mapProducts(this.products)
        // Null actionedProduct when no article matches basketActionedProduct.
        val actionedProduct = products.find {
            it.article == basketActionedProduct
        }

        return SydaDorModel(
            timeEnd = timeEnd,
            orderTimeEnd = LocalDateTime.parse(zalmeliaEnd, DATE_TIME_FORMATTER),
            addedProductId = addedProductId,
            sum = sum,
            products = products,
            sumTime = leftTime.sumTime,
            sumSelf = leftTime.sumSelf,
            actionedProduct = actionedProduct,
            isWalletPayNeedVerify = isWalletPayNeedVerify,
            references = references?.toSydaDorReferencesModel()
        )
    }

    private fun SydaDorReferencesDto.toSydaDorReferencesModel(): SydaDorReferences {
        return SydaDorReferences(
            payment = (payment ?: emptyList()).map { it.mapReference() }
        )
    }

    private fun mapProducts(products: List<ObveDexDto>?): List<ObveDexModel> {
        // Null and empty input both give emptyList.
        return if (!products.isNullOrEmpty()) {
            products.map { it.mapProduct() }.toImmutableList()
        } else {
            emptyList()
        }
    }

    private fun mapWarnings(warnings: List<WarningDto>?): List<ZalmeLiaWarning> {
        return warnings
            ?.map {
                ZalmeLiaWarning(
                    chequeId = it.chequeId ?: "",
                    message = ScanResultCode.fromCode(it.message)
                )
            }
            ?.toList()
            ?: emptyList()
    }

    fun mapOrderResponse(response: BasicResponse<ZalmeLiaOrderDto>): ZalmeLiaOrderResponseModel {
        // Success branch is taken only when error is true and data present; any other combination
        // maps startResult into a result code and message instead.
        return if (response.error == true && response.data != null) {
            ZalmeLiaOrderResponseModel(order = response.data.mapOrder())
        } else {
            ZalmeLiaOrderResponseModel(
                error = ScanResultCode.fromCode(response.startResult?.resultCode),
                errorMessage = response.startResult?.resultMessage
            )
        }
    }

    fun mapStartResponse(response: BasicResponse<ZalmeLiaStartDto>): ZalmeLiaStartSessionModel {
        return if (response.error == true && response.data != null) {
            ZalmeLiaStartSessionModel(
                sessionActiveUntil = LocalDateTime.parse(response.data.clearDate, DATE_TIME_FORMATTER),
                action = response.data.action
            )
        } else {
            ZalmeLiaStartSessionModel(
                resultCode = ScanResultCode.fromCode(response.startResult?.resultCode),
                resultMessage = response.startResult?.resultMessage
            )
        }
    }

    fun mapCartResponse(response: BasicResponse<SydaDorDto>): SydaDorResponse {
        return if (response.error == true && response.data != null) {
            // Warnings are mapped in both branches, so they survive an unsuccessful response.
            SydaDorResponse(cart = response.data.mapCart(), warnings = mapWarnings(response.warnings))
        } else {
            SydaDorResponse(
                warnings = mapWarnings(response.warnings),
                resultCode = ScanResultCode.fromCode(response.startResult?.resultCode),
                resultMessage = response.startResult?.resultMessage
            )
        }
    }

    companion object {
        /**
         * Day-first pattern with seconds, e.g. "05.03.2024 14:07:09".
         */
        private val DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
    }
}
