package lorlario

import app.api2.UserService
import app.config2.AppConfig
import app.domain.base.CoroutineUseCase
import app.sdk.bridge.FeatureFlags
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Use case to check whether scan and go is available for the current user
 */
class CheckZalmeLiaAvailableUseCase(
    private val localSource: UserService,
    sharedPreferencesRepository: UserPreferences,
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, Boolean>(coroutineDispatcher) {

    private val sharedPreferences = sharedPreferencesRepository

    /**
     * Checks whether scan and go feature is available and enabled
     * Returns false unless all of the following conditions are met:
     * - The feature is allowed in the preferences
     * - The feature flag is enabled
     * - The user has access to the feature
     * Otherwise returns the result of the feature manager's session check
     */
    override suspend fun execute(parameters: Unit): Boolean {

        // The user is fetched before any check, so this call happens even when the preference or
        // flag alone would return false.
        val user = localSource.getUser()

        // Check whether the feature is allowed in preferences
        // Check whether the feature flag is enabled
        // Check whether the user has access to the feature

        if (!sharedPreferences.isZalmeLiaAllowed() ||
            !AppConfig.instance.featureFlagFour ||
            !user.zalmeLiaAccessGranted) {

            return false // Scan&Go is not allowed via preferences / Feature Flag or at user level
        }
        else {
            // Reached only when the preference, the feature flag and the user all allow Scan&Go;
            // the session check decides the final result.
            return featureManager.isSessionValid()
        }
    }
}
