/*
 * Builds the update dialog store from real use cases, over map-backed preferences and fakes. It
 * checks that the store starts with the loaded update message and the signed-in user's card
 * number. It also checks that a Dismiss intent publishes exactly one Closed label. The state is
 * asserted straight after creation, so with these dispatchers the loading must finish while the
 * store is being built.
 */
package app.update.dialog

import app.api2.UserService
import app.auth.IsLoggedInUseCase
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.sync.AuthCallback
import app.update.UpdateMessage
import app.update.UpdateMessageLoader
import app.update.UpdateVersion
import app.usecase.common.preferences
import app.usecase2.GetLocalUserUseCase
import appupdate.CheckAppUpdateUseCase
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.feature.update.store.UpdateDialogStore.Intent
import ru.caldefen.domain.feature.update.store.UpdateDialogStore.Label
import ru.caldefen.domain.model.user.User
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake
import updatedialog.UpdateDialogStoreHolder

@RunWith(RobolectricTestRunner::class)
class UpdateDialogStoreTest {

    @Test
    fun startShowsTheUpdateMessageWithTheSignedInUsersCard() {
        // A soft update message with a title and a text, which the test reads back from the state.
        val update = UpdateMessage.UpdateMessageBuilder()
            .withTitle("New version").withUpdateMessage("Please update").softUpdateOnly().build()
        // The map-backed preferences proxy: an app version, no ignored update and the signed-in
        // flag. A read of any other key throws.
        val prefs = preferences(mutableMapOf("appVersion" to "1.0", "ignoreUpdate" to false, "authorized" to true))
        // Every version string builds the undefined version, so no real version numbers take part.
        val versions = object : UpdateVersion.UpdateVersionBuilder {
            override fun withStringVersion(stringVersion: String) = this
            override fun build() = UpdateVersion.getUndefined()
        }
        val store = UpdateDialogStoreHolder.createStore(
            FavoritesController(
                DefaultStoreFactory,
                MapStateKeeper(),
                ComponentBuilder(
                    InlineDispatchers,
                    CheckAppUpdateUseCase(
                        fake<UpdateMessageLoader>("load" to { update }),
                        prefs,
                        versions,
                        fake<AuthCallback>("onSuccess" to { Unit }),
                        Dispatchers.Unconfined
                    ),
                    GetLocalUserUseCase(
                        fake<UserService>("getUser" to { User(cardNumber = "2775 0001", discountsNew = 0) }),
                    ),
                    IsLoggedInUseCase(prefs),
                    UpdateStateMapper()
                )
            )
        )
        // Labels are collected from subscription on, so anything published before this point is
        // not seen.
        val labels = mutableListOf<Label>()
        store.subscribeToEvents(subscribe { labels += this })

        // The card number comes from the user the fake UserService returns, shown because the
        // preferences report a signed-in user.
        assertEquals(Triple("New version", "Please update", "2775 0001"), store.state.run { Triple(title, message, cardNumber) })
        store.accept(Intent.Dismiss)
        // The explicit Label type lets the expected list compare equal with the collected list.
        assertEquals(listOf<Label>(Label.Closed), labels)
    }
}
