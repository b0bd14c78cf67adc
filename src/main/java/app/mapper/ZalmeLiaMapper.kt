/*
 * Turns BasicResponse replies for session start, order and cart into app models. Each public
 * method takes the success path only when result is true and data is present; otherwise it builds
 * an error model from ScanResultCode.fromCode, which gets an empty string when the error or its
 * code is missing. Cart data goes through mapCart into the product, reference and warning helpers,
 * and both date fields use the companion's shared pattern.
 */
package app.mapper

import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaWarning
import app.model.common.ScanResultCode
import okhttp3.internal.toImmutableList
import app.model.order.ZalmeLiaOrder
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

    /**
     * Carries over only the id and the verification flag.
     */
    private fun ZalmeLiaOrderDto.mapOrder() =
        ZalmeLiaOrder(id, isNeedVerify)

    /**
     * The measure string is resolved through MeasureFormatter, pic becomes pictureUrl, and a null
     * markCodes list becomes empty.
     */
    private fun ObveDexDto.mapProduct(): ObveDexModel {
        return ObveDexModel(
            article = article,
            id = id,
            measure = measureTypeUtils.parseMeasureType(measure),
            name = name,
            pictureUrl = pic,
            price = price,
            quantity = quantity,
            markCodes = markCodes ?: emptyList()
        )
    }

    /**
     * A missing code or name becomes an empty string, so a reference is built even from a partial
     * DTO.
     */
    private fun ReferenceDto.mapReference(): Reference {
        return Reference(
            code = code ?: "",
            name = name ?: ""
        )
    }

    private fun SydaDorDto.mapCart(): SydaDorModel {
        val products = mapProducts(this.basket)
        // Null actionedProduct when no article matches addedProductArticle.
        val actionedProduct = products.find {
            it.article == addedProductArticle
        }

        // zalmeliaEnd must match the shared pattern or LocalDateTime.parse throws, and nothing
        // here catches it; totals come from the sum object, and a null refs gives null
        // cartReferences.
        return SydaDorModel(
            cityId = cityId,
            sessionExpiresAt = LocalDateTime.parse(zalmeliaEnd, DATE_TIME_FORMATTER),
            secondsToComplete = zalmeliaLeft,
            shopId = shopId,
            products = products,
            totalCost = sum.basket,
            numberOfProducts = sum.cnt,
            actionedProduct = actionedProduct,
            isWalletPayNeedVerify = isWalletPayNeedVerify,
            cartReferences = refs?.toSydaDorReferencesModel()
        )
    }

    /**
     * A null payment list maps to an empty list.
     */
    private fun SydaDorReferencesDto.toSydaDorReferencesModel(): SydaDorReferences {
        return SydaDorReferences(
            payment = (payment ?: emptyList()).map { it.mapReference() }
        )
    }

    /**
     * Null and empty input both give emptyList(); otherwise each DTO is mapped and copied into an
     * immutable list.
     */
    private fun mapProducts(products: List<ObveDexDto>?): List<ObveDexModel> {
        return if (!products.isNullOrEmpty()) {
            products.map { it.mapProduct() }.toImmutableList()
        } else {
            emptyList()
        }
    }

    /**
     * A null list gives an empty result; a missing message becomes an empty string, and a missing
     * code reaches fromCode as an empty string.
     */
    private fun mapWarnings(warnings: List<WarningDto>?): List<ZalmeLiaWarning> {
        return warnings
            ?.map {
                ZalmeLiaWarning(
                    message = it.message ?: "",
                    error = ScanResultCode.fromCode(it.code.orEmpty())
                )
            }
            ?.toList()
            ?: emptyList()
    }

    fun mapOrderResponse(response: BasicResponse<ZalmeLiaOrderDto>): ZalmeLiaOrderResponseModel {
        // Success branch is taken only when result is true and data present; any other combination
        // maps the error into a result code and message instead.
        return if (response.result == true && response.data != null) {
            ZalmeLiaOrderResponseModel(order = response.data.mapOrder())
        } else {
            ZalmeLiaOrderResponseModel(
                error = ScanResultCode.fromCode(response.error?.code.orEmpty()),
                errorMessage = response.error?.message
            )
        }
    }

    /**
     * Same success test as mapOrderResponse; a malformed sessionExpiresAt throws rather than
     * falling into the error branch.
     */
    fun mapStartResponse(response: BasicResponse<ZalmeLiaStartDto>): ZalmeLiaStartSessionModel {
        return if (response.result == true && response.data != null) {
            ZalmeLiaStartSessionModel(
                expiresAt = LocalDateTime.parse(response.data.sessionExpiresAt, DATE_TIME_FORMATTER),
                startText = response.data.startText
            )
        } else {
            ZalmeLiaStartSessionModel(
                error = ScanResultCode.fromCode(response.error?.code.orEmpty()),
                errorMessage = response.error?.message
            )
        }
    }

    /**
     * Warnings are mapped in both branches, so a failed cart reply still carries them next to the
     * error code and message.
     */
    fun mapCartResponse(response: BasicResponse<SydaDorDto>): SydaDorResponse {
        return if (response.result == true && response.data != null) {
            SydaDorResponse(cartModel = response.data.mapCart(), warnings = mapWarnings(response.warnings))
        } else {
            SydaDorResponse(
                warnings = mapWarnings(response.warnings),
                error = ScanResultCode.fromCode(response.error?.code.orEmpty()),
                errorMessage = response.error?.message
            )
        }
    }

    companion object {
        /**
         * Two-digit day and month, four-digit year, 24-hour time with seconds; mapCart and
         * mapStartResponse both depend on it.
         */
        private val DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
    }
}
