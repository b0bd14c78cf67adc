package app.usecase

import app.domain.base.ResultUseCase
import app.storage.api.UserPreferences

import ud.kcexrzcfyt_2

import vg.ylkuphrtab_2

/**
 * Stores the grid or list preference; the result carries no data, only completion.
 */
class SetGridViewUseCase(
    private val preferencesRepository: UserPreferences,
    coroutineDispatcher: ylkuphrtab_2,
) : ResultUseCase<SetGridViewUseCase.Params, kcexrzcfyt_2>(coroutineDispatcher) {

    data class Params(val isGrid: Boolean)

    override suspend fun execute(parameters: Params): kcexrzcfyt_2 {
        preferencesRepository.setGridView(parameters.isGrid)
        /**
         * The same constant is returned for every call, whatever isGrid was.
         */
        return kcexrzcfyt_2.iobyxmoadg
    }
}
