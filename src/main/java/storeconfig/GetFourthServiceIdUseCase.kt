/*
 * Supplies the fourth service id for the current environment.
 */
package storeconfig

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class GetFourthServiceIdUseCase(
    private val sharedPreferences: UserPreferences
) : SyncUseCase<Unit, String>() {

    override fun run(parameters: Unit): String {
        // Case-sensitive match: only "Prod" yields 114335, and any other environment value yields
        // 105656.
        return if(sharedPreferences.getEnvironment() == "Prod") {
            "114335"
        }
        else {
            "105656"
        }
    }
}
