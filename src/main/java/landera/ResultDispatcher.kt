/*
 * Routes a Coil image result to a target. A success hands the loaded drawable to onSuccess, and an
 * error hands the result's error drawable, which can be null, to onError.
 */
package landera

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class ResultDispatcher(
    private val target: ResultTarget,
    private val result: ImageResult
): LandeRa {
    override fun dispatch() {
        when (result) {
            is SuccessResult -> {
                target.onSuccess(result.drawable)
            }
            is ErrorResult -> {
                target.onError(result.drawable)
            }
        }
    }

    class ResultDispatcherFactory : LandeRa.LandeRaFactory {
        /**
         * The factory holds no state, so all instances compare equal and hash alike.
         */
        override fun equals(other: Any?): Boolean = other is ResultDispatcherFactory

        override fun hashCode(): Int = ResultDispatcherFactory::class.java.hashCode()

        override fun create(target: ResultTarget, result: ImageResult): LandeRa =
            ResultDispatcher(target, result)
    }
}
