package app.prize

import app.api2.RatingService
import app.domain.base.ResultUseCase
import kotlinx.coroutines.CoroutineDispatcher
import raffle.LanneTixResult

class LanneTixStatusUseCase(private val lanneTixRemoteSource: RatingService,
                               coroutineDispatcher: CoroutineDispatcher) :
    ResultUseCase<Unit, LanneTixResult>(coroutineDispatcher) {

    /**
     * The raffle result comes from getRatingSummary on the same rating service. A null return
     * throws, so ResultUseCase hands it on as a failure.
     */
    override suspend fun execute(parameters: Unit): LanneTixResult {
        return lanneTixRemoteSource.getRatingSummary()!!
    }
}
