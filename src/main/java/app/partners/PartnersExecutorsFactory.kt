package app.partners

import com.arkivanov.mvikotlin.core.store.Executor
import dispatchers.DispatchersProvider
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.partners.store.PartnersStore
import ru.caldefen.domain.model.Partner

internal class PartnersExecutorsFactory(
  private val dispatchersProvider: DispatchersProvider
) {

  class PartnersExecutor(
    dispatchersProvider: DispatchersProvider
  ) : SuspendDelegationExecutor<PartnersStore.Intent, PartnersStore.Command, PartnersStore.State, PartnersStoreFactory.Msg, PartnersStore.Effect>(
    dispatchersProvider
  ) {

    override suspend fun executeIntent(intent: PartnersStore.Intent, getState: () -> PartnersStore.State) {
      when (intent) {
        // Dismiss and OpenSite only publish effects and never change state; the caller handles
        // leaving the screen or opening the URL.
        PartnersStore.Intent.Dismiss -> publish(PartnersStore.Effect.Exit)
        is PartnersStore.Intent.OpenSite -> publish(PartnersStore.Effect.OpenSite(intent.openSite.url))
      }
    }

    override suspend fun executeAction(action: PartnersStore.Command, getState: () -> PartnersStore.State) {
      when (action) {
        PartnersStore.Command.Init -> {
          // Init always dispatches the fixed partner list from the companion object, so the
          // partners never come from the kept state or a network call.
          dispatch(PartnersStoreFactory.Msg.Partners(partners))
        }
      }
    }

  }

  /**
   * Returns a factory rather than an instance so the store creates its own executor.
   */
  fun createExecutor(): () -> Executor<PartnersStore.Intent, PartnersStore.Command, PartnersStore.State, PartnersStoreFactory.Msg, PartnersStore.Effect> = {
    PartnersExecutor(dispatchersProvider)
  }

  companion object {
    /**
     * The partner list is fixed. Each entry's image points into the app's bundled assets and its
     * site is an external URL.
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
