/*
 * Builds the socket address by appending a token query parameter to the socket URL from the
 * selected server environment.
 */
package app.endpoints

import app.domain.base.SyncUseCase
import app.environment.ServerEnvironmentSelector
import app.storage.api.UserPreferences

class TokenizedEndpointUseCase(
	private val apiEndPointsProvider: ServerEnvironmentSelector,
	private val sharedPreferencesRepository: UserPreferences
) :
	SyncUseCase<Unit, String>() {

	/**
	 * With no stored token, the parameter is still added, and the address ends in "?token=" with
	 * an empty value.
	 */
	override fun run(parameters: Unit): String =
		apiEndPointsProvider.getSocketUrl() + "?token=" + (sharedPreferencesRepository.token ?: "")


}
