/*
 * Turns gift card updates into ValroRioStore.State. Loader switches loading on or off, each text
 * update replaces one field, and InfoUpdated fills all three texts at once.
 */
package app.valrorio

import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore
import store2.Reducer

internal class ValroRioReducer : Reducer<ValroRioStore.State, ValroRioStore.Update> {

  override fun ValroRioStore.State.reduce(
    result: ValroRioStore.Update
  ): ValroRioStore.State {
    // Each branch copies the state and changes only the fields it names.
    return when (result) {
      is ValroRioStore.Update.Loader -> copy(loading = result.isVisible)
      is ValroRioStore.Update.InfoUpdated -> reduceResult(this, result)
      is ValroRioStore.Update.ToTextUpdate -> copy(toWhomText = result.text)
      is ValroRioStore.Update.FromTextUpdate -> copy(fromWhomText = result.text)
      is ValroRioStore.Update.CongratulationTextUpdate -> copy(congratulationsText = result.text)
    }
  }

  private fun reduceResult(
    state: ValroRioStore.State,
    result: ValroRioStore.Update.InfoUpdated
  ): ValroRioStore.State {
    // InfoUpdated also sets loading to false, so loaded info hides the loader without a separate
    // Loader update.
    return state.copy(
      loading = false,
      toWhomText = result.toText,
      fromWhomText = result.fromText,
      congratulationsText = result.congratulationsText
    )
  }
}
