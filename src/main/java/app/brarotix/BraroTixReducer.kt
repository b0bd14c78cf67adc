/*
 * Turns a BraroTixStore result into a new State by dispatching on the result's type to one of
 * three private overloads. Each overload builds a fresh State from three positional values: tix,
 * loading flag and empty-view flag. It takes from the result only the fields that result carries
 * and keeps the rest from the current state.
 */
package app.brarotix

import ru.caldefen.domain.feature.braroTix.store.BraroTixStore
import store2.Reducer

class BraroTixReducer : Reducer<BraroTixStore.State, BraroTixStore.Result> {
    override fun BraroTixStore.State.reduce(result: BraroTixStore.Result): BraroTixStore.State =
        when (result) {
            is BraroTixStore.Result.PurchasesIsEmptyViewVisible -> {
                // Inside the when branch, result is smart-cast to its subtype, so this call
                // resolves to the more specific private overload rather than recursing into this
                // function.
                reduce(result)
            }
            is BraroTixStore.Result.PurchasesIsLoading -> {
                reduce(result)
            }
            is BraroTixStore.Result.ProcessPurchases -> {
                reduce(result)
            }
        }

    private fun BraroTixStore.State.reduce(result: BraroTixStore.Result.PurchasesIsEmptyViewVisible): BraroTixStore.State {
        return BraroTixStore.State(
            this.braroTix,
            this.isBraroTixLoading,
            result.isEmptyViewVisible
        )
    }

    private fun BraroTixStore.State.reduce(result: BraroTixStore.Result.PurchasesIsLoading): BraroTixStore.State {
        return BraroTixStore.State(
            this.braroTix,
            result.isLoading,
            this.isEmptyViewVisible
        )
    }

    private fun BraroTixStore.State.reduce(result: BraroTixStore.Result.ProcessPurchases): BraroTixStore.State {
        return BraroTixStore.State(
            result.braroTix,
            result.isLoading,
            result.isEmptyViewVisible
        )
    }
}
