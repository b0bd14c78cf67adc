/*
 * Contract for producing an AddressViewModel from an address payload.
 */
package delivery

import ru.caldefen.domain.model.payload.address.AddressPayload

interface AddressScreenFactory {
    fun createFragment(payload: AddressPayload): AddressViewModel
}
