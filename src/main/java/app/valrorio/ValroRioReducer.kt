package app.valrorio

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore

/**
 * Each update replaces exactly one field, except InfoUpdate, which sets all three texts and clears
 * loading together.
 */
internal class ValroRioReducer : Reducer<ValroRioStore.State, ValroRioStore.Update> {

  override fun ValroRioStore.State.reduce(
    result: ValroRioStore.Update
  ): ValroRioStore.State {
    return when (result) {
      is ValroRioStore.Update.Loader -> copy(loading = result.isVisible)
      is ValroRioStore.Update.InfoUpdate -> reduceResult(this, result)
      is ValroRioStore.Update.ToTextUpdate -> copy(congratulationsText = result.text)
      is ValroRioStore.Update.FromTextUpdate -> copy(fromText = result.text)
      is ValroRioStore.Update.CongratulationTextUpdate -> copy(fromWhomText = result.text)
    }
  }

  private fun reduceResult(
    state: ValroRioStore.State,
    result: ValroRioStore.Update.InfoUpdate
  ): ValroRioStore.State {
    // Receiving the info also ends loading, so no separate Loader update is needed after it.
    return state.copy(
      loading = false,
      congratulationsText = result.toText,
      fromText = result.fromText,
      fromWhomText = result.congratulationsText
    )
  }
}
