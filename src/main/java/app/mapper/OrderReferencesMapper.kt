/*
 * Assembles OrderReferences from a possibly null DTO by handing each list to the status, reason or
 * reference mapper and substituting an empty list wherever that mapper returns null.
 */
package app.mapper

import app.order3.OrderReferences
import ru.caldefen.data.remote.response.order.OrderReferencesDto

class OrderReferencesMapper(
    private val statusIdMapper: StatusIdMapper,
    private val orderReasonMapper: OrderReasonMapper,
    private val referencesMapper: ReferenceMapper
) {

    fun mapReferences(dto: OrderReferencesDto?): OrderReferences {
        // A missing DTO yields OrderReferences built from its default arguments rather than an
        // error.
        if (dto == null) {
            return OrderReferences()
        }
        // The negative, positive and order reasons all go through one reason mapper, so they share
        // its empty-string defaults.
        return OrderReferences(
            statusIds = statusIdMapper.mapStatusIds(dto.statusIds) ?: emptyList(),
            evaluationNegative = orderReasonMapper.mapReasons(dto.evaluationNegative) ?: emptyList(),
            evaluationPositive = orderReasonMapper.mapReasons(dto.evaluationPositive) ?: emptyList(),
            orderReasons = orderReasonMapper.mapReasons(dto.orderReason) ?: emptyList(),
            additional = referencesMapper.mapReferences(dto.additional) ?: emptyList(),
            forStockPacker = referencesMapper.mapReferences(dto.forStockPacker) ?: emptyList()
        )
    }
}
