/*
 * Supplies the GalbeRen list for one shop's home screen. It turns ShopData into GetGalbeRenUseCase
 * parameters, delegates to that use case, and unwraps the outcome into a plain list.
 */
package domain.usecase.galberen

import app.combo.GalbeRen
import app.domain.base.CoroutineUseCase
import app.shop2.ShopData
import app.result.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import app.combo.ScreenType

class GetGalbeRenForMainScreenUseCase(
    private val getGalbeRenUseCase: GetGalbeRenUseCase,
     coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ShopData, List<GalbeRen>>(coroutineDispatcher){

    override suspend fun execute(parameters: ShopData): List<GalbeRen> {
        // A missing shopId is passed on as an empty string rather than null. Section, article and
        // combo keep their null defaults, so only shop, screen type and delivery type shape the
        // request.
        val param = GetGalbeRenUseCase.Params(
            shopId = parameters.shopId ?: "",
            typeOfBlock = ScreenType.HOME_SCREEN,
            deliveryType = parameters.deliveryType
        )

        // Cancellation is rethrown; any other Throwable ends in an empty list instead of
        // propagating.
        val result = try {
            Result.success(getGalbeRenUseCase(param))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        return when (result) {
            is Result.Failure -> listOf()
            is Result.Success -> {
                result.result
            }
        }
    }
}
