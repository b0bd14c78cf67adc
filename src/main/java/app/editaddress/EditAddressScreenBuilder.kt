/*
 * Declares how an edit-address view model is built from an EditAddressPayload.
 */
package app.editaddress

import ru.caldefen.domain.model.payload.address.EditAddressPayload

interface EditAddressScreenBuilder {

    fun createScreen(payload: EditAddressPayload): EditAddressViewModel

}
