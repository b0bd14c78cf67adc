/*
 * Updates the free-text fields of a stored order. It reads the order by id from
 * OrderPickupService, copies its properties with the three new values, and submits the copied
 * order under the same id.
 */
package app.order.edit

import app.api2.OrderPickupService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class EditOrderCommentUseCase(
    private val orderLocalSource: OrderPickupService,
    coroutineDispatcher: CoroutineDispatcher
) :
    ResultUseCase<EditOrderCommentUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(
        val orderId: String,
        val comment: String?,
        val forStockPacker: String,
        var additional: List<String>
    )

    override suspend fun execute(parameters: Params) {
        val order = orderLocalSource.getOrder(parameters.orderId)
        /**
         * Only comments, forStockPacker and additional are replaced, and every other property
         * comes from the read order; a null comment is stored as null rather than keeping the old
         * text.
         */
        val newProperties = order.properties.copy(
            comments = parameters.comment,
            forStockPacker = parameters.forStockPacker,
            additional = parameters.additional
        )
        orderLocalSource.submitOrderEdit(
            parameters.orderId,
            order.copy(properties = newProperties)
        )
    }
}
