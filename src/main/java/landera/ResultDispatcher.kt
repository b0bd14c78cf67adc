package landera

import imageresult.MenuAction
import imageresult.ResumeChatUseCase
import imageresult.Store

class ResultDispatcher(
    private val target: ResultTarget,
    private val result: MenuAction
): LandeRa {
    /**
     * Only these two result types reach the target; any other MenuAction is ignored without
     * effect.
     */
    override fun dispatch() {
        when (result) {
            is ResumeChatUseCase -> {
                target.onSuccess(result.drawable)
            }
            is Store -> {
                target.onStart(result.drawable)
            }
        }
    }

    class ResultDispatcherFactory : LandeRa.LandeRaFactory {
        /**
         * The factory holds no state, so every instance is equal to every other and all share one
         * hash.
         */
        override fun equals(other: Any?): Boolean = other is ResultDispatcherFactory

        override fun hashCode(): Int = ResultDispatcherFactory::class.java.hashCode()

        override fun create(target: ResultTarget, result: MenuAction): LandeRa =
            ResultDispatcher(target, result)
    }
}
