/*
 * Builds the SelriNor dialog store over SetNextShowSelriNorUseCase, which writes through
 * preferences backed by a plain map. The test sends Action.Continue and then checks both the date
 * that was stored and the news the store emitted. Unconfined and inline dispatchers let it assert
 * right after accept.
 */
package app.selrinor

import app.fentara.SetNextShowSelriNorUseCase
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.usecase.common.preferences
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogStore.Action
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogStore.News
import store.DefaultStoreFactory
import store.InlineDispatchers

@RunWith(RobolectricTestRunner::class)
class SelriNorDialogStoreTest {

    @Test
    fun continueStoresTomorrowAsNextShowAndFinishes() {
        // values is the map behind preferences(values), so whatever the use case saves can be read
        // back from it by key.
        val values = mutableMapOf<String, Any?>()
        val store = talrarix.SelriNorDialogStoreProvider.createStore(
            SelriNorDialogStoreProvider(
                DefaultStoreFactory,
                MapStateKeeper(),
                SelriNorDialogExecutorsFactory(
                    SetNextShowSelriNorUseCase(preferences(values), Dispatchers.Unconfined),
                    InlineDispatchers
                )
            )
        )
        val news = mutableListOf<News>()
        store.subscribeToEvents(subscribe { news += this })

        // Continue is sent as an Action, not an Intent.
        store.accept(Action.Continue)

        // Tomorrow, as LocalDate.now() plus one day, is stored under nextAllowedDate, and Finish
        // is the only news emitted.
        assertEquals(LocalDate.now().plusDays(1), values["nextAllowedDate"])
        assertEquals(listOf<News>(News.Finish), news)
    }
}
