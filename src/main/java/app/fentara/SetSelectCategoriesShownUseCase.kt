/*
 * Records whether category selection was shown by passing the caller's isOpened value unchanged to
 * UserPreferences.setSelectCategoriesShown.
 */
package app.fentara

import app.domain.base.CoroutineUseCase
import app.storage.api.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher

class SetSelectCategoriesShownUseCase(
    private val sharedPreferencesRepository: UserPreferences,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<SetSelectCategoriesShownUseCase.Params, Unit>(coroutineDispatcher) {

    data class Params(val isOpened: Boolean)

    /**
     * The inferred type of this expression body must be Unit to override execute, so
     * setSelectCategoriesShown returns nothing.
     */
    override suspend fun execute(parameters: Params) =
        sharedPreferencesRepository.setSelectCategoriesShown(parameters.isOpened)
}
