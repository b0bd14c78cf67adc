package app.prize

import app.api2.RatingService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import raffle.LanneTix

class LanneTixUseCase(private val lanneTixRemoteSource: RatingService,
                         coroutineDispatcher: CoroutineDispatcher) :
    ResultUseCase<Unit, LanneTix>(coroutineDispatcher) {

    /**
     * This fetches the raffle through getRatingList on the rating service. A null return throws,
     * so ResultUseCase hands it on as a failure.
     */
    override suspend fun execute(parameters: Unit): LanneTix {
        return lanneTixRemoteSource.getRatingList()!!
    }
}
