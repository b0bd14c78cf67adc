/*
 * Builds executors for the partners store. User actions only publish one-off effects: Dismiss
 * exits, and OpenPartner opens the chosen partner's URL. The Init command dispatches a fixed
 * in-memory partner list as a message, which the reducer puts into state. The store gets a factory
 * function, not an instance, so it can create the executor itself.
 */
package app.partners

import store2.StoreExecutor
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.partners.store.PartnersStore
import ru.caldefen.domain.model.Partner

internal class PartnersExecutorsFactory(
  private val dispatchersProvider: AppDispatchers
) {

  class PartnersExecutor(
    dispatchersProvider: AppDispatchers
  ) : SuspendDelegationExecutor<PartnersStore.Action, PartnersStore.Command, PartnersStore.State, PartnersStoreFactory.Msg, PartnersStore.Effect>(
    dispatchersProvider
  ) {

    override suspend fun handleIntent(intent: PartnersStore.Action, getState: () -> PartnersStore.State) {
      when (intent) {
        // Neither action dispatches a message, so handling intents never changes state.
        PartnersStore.Action.Dismiss -> publish(PartnersStore.Effect.Exit)
        is PartnersStore.Action.OpenPartner -> publish(PartnersStore.Effect.OpenSite(intent.partner.url))
      }
    }

    override suspend fun handleAction(action: PartnersStore.Command, getState: () -> PartnersStore.State) {
      when (action) {
        PartnersStore.Command.Init -> {
          // The list is built in code rather than loaded, so state holds partners as soon as Init
          // runs.
          dispatch(PartnersStoreFactory.Msg.Partners(partners))
        }
      }
    }

  }

  /**
   * Each call of the returned lambda creates a new PartnersExecutor, and all of them share one
   * dispatchers provider.
   */
  fun createExecutor(): () -> StoreExecutor<PartnersStore.Action, PartnersStore.Command, PartnersStore.State, PartnersStoreFactory.Msg, PartnersStore.Effect> = {
    PartnersExecutor(dispatchersProvider)
  }

  companion object {
    /**
     * Partners keep this order, with ids "0" to "2" and images from the app assets.
     */
    private val partners = listOf(
      Partner(
        "0",
        "file:///android_asset/partner_1.png",
        "https://swnn.ru/"
      ),
      Partner(
        "1",
        "file:///android_asset/partner_2.png",
        "https://chmknn.ru/"
      ),
      Partner(
        "2",
        "file:///android_asset/partner_3.png",
        "https://nfc-nn.ru/"
      ),
    )
  }


}
