/*
 * Turns a subscription detail payload into a SubscriptionDetailViewModel through its single create
 * method.
 */
package cyrevan.screen

import ru.caldefen.domain.model.payload.SubscriptionDetailPayload

interface DetailFragmentFactory {
    fun create(payload: SubscriptionDetailPayload): SubscriptionDetailViewModel
}
