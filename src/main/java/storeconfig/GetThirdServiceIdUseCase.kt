/*
 * Supplies the third service id for the current environment.
 */
package storeconfig

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class GetThirdServiceIdUseCase(
        private val sharedPreferences: UserPreferences
) : SyncUseCase<Unit, String>() {

    override fun run(parameters: Unit): String {
        // Case-sensitive match: only "Prod" yields 126040, and any other environment value yields
        // 106031.
        return if(sharedPreferences.getEnvironment() == "Prod") {
            "126040"
        }
        else {
            "106031"
        }
    }
}
