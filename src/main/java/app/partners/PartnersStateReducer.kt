/*
 * Turns partners messages into new state: a Partners message swaps in the whole list on a copy and
 * leaves every other field untouched.
 */
package app.partners

import store2.Reducer
import ru.caldefen.domain.feature.partners.store.PartnersStore

internal class PartnersStateReducer : Reducer<PartnersStore.State, PartnersStoreFactory.Msg> {

  override fun PartnersStore.State.reduce(
    result: PartnersStoreFactory.Msg
  ): PartnersStore.State {
    return when (result) {
      is PartnersStoreFactory.Msg.Partners -> copy(partners = result.partners)
    }
  }

}
