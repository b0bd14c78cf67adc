/*
 * Supplies the first service id for the current environment.
 */
package storeconfig

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class GetFirstServiceIdUseCase(
        private val sharedPreferences: UserPreferences
) : SyncUseCase<Unit, String>() {

    override fun run(parameters: Unit): String {
        // Case-sensitive match: only "Prod" yields 114326, and any other environment value yields
        // 105653.
        return if(sharedPreferences.getEnvironment() == "Prod") {
            "114326"
        }
        else {
            "105653"
        }
    }
}
