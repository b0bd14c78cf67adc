/*
 * Supplies the second service id for the current environment.
 */
package storeconfig

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class GetSecondServiceIdUseCase(
        private val sharedPreferences: UserPreferences
) : SyncUseCase<Unit, String>() {

    override fun run(parameters: Unit): String {
        // Case-sensitive match: only "Prod" yields 114323, and any other environment value yields
        // 105652.
        return if(sharedPreferences.getEnvironment() == "Prod") {
            "114323"
        }
        else {
            "105652"
        }
    }

}
