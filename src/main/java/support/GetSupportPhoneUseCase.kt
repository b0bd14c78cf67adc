/*
 * Synchronously returns one fixed support phone number, ignoring its Unit parameter.
 */
package support

import app.domain.base.SyncUseCase

class GetSupportPhoneUseCase : SyncUseCase<Unit, String>() {

    override fun run(parameters: Unit): String = "8 800 000 00 00"

    companion object
}
