/*
 * Builds executors for the quantity dialog and holds the use cases they call. Each executor
 * receives this factory and reads the three internal use-case properties from it directly. The
 * factory owns these dependencies, and each executor owns only its timer and coroutines.
 */
package scan.goamountproduct

import app.dispatchers2.AppDispatchers
import lorlario.EnsureZalmeLiaEnabledUseCase
import zalmelia.usecase.ChangeProductQuantityByArticleZalmeLiaUseCase
import zalmelia.usecase.GetObveDexUseCase
import store2.StoreExecutor
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Action2
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Intent2
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Label
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.Msg
import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogStore.State

class QuareFenProductDialogExecutorsFactory(
    internal val checkQuareFenMessageShowedUseCase: EnsureZalmeLiaEnabledUseCase,
    internal val subscribeToProductUseCase: GetObveDexUseCase,
    internal val changeProductQuantityByArticleUseCase: ChangeProductQuantityByArticleZalmeLiaUseCase,
    private val dispatchersProvider: AppDispatchers,
) {
    /**
     * Returns a creator rather than an executor. Each call of the lambda builds a fresh executor
     * with its own timer job, and all of them share this factory's use cases and dispatchers.
     */
    fun create(): () -> StoreExecutor<Intent2, Action2, State, Msg, Label> {
        return {
            QuareFenProductDialogExecutor(
                this,
                dispatchersProvider,
            )
        }
    }

    companion object
}
