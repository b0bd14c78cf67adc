/*
 * Tests the personal-data store editing a profile. The fake remote returns the current `profile`.
 * Its `updateProfile` either throws EmailTakenException while `emailTaken` is set, or records the
 * first four arguments and updates `profile`. A listener on the notifier records profile payloads.
 * Inline dispatchers and Unconfined make every `accept` complete synchronously. Tests check a
 * successful save, validation blocking saves, and a taken email being restored.
 */
package app.personaldata.store

import app.api2.UserProfileService
import app.api2.UserService
import app.error2.Gender
import app.state2.MapStateKeeper
import app.subscribe.subscribe
import app.usecase2.GetUserUseCase
import app.usecase2.SendEmailVerificationUseCase
import app.usecase2.UpdateUserUseCase
import app.validation2.EmailFormatValidator
import gk.ProfilePayloadNotifier
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.caldefen.domain.exception.EmailTakenException
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore
import ru.caldefen.domain.model.payload.ProfileScreenPayload
import ru.caldefen.domain.model.user.User
import store.DefaultStoreFactory
import store.InlineDispatchers
import store.fake

@RunWith(RobolectricTestRunner::class)
class PersonalDataStoreTest {

    /**
     * The "female" gender string shows up in state as `Gender.FEMALE`.
     */
    private var profile = User(email = "old@mail.ru", firstName = "Anna", lastName = "Ivanova", gender = "female", discountsNew = 0)
    private val updates = mutableListOf<List<Any?>>()
    private val payloads = mutableListOf<ProfileScreenPayload>()
    /**
     * Flipped mid-test so the third save fails remotely.
     */
    private var emailTaken = false

    private fun createStore(): PersonalDataStore {
        val io = Dispatchers.Unconfined
        val remote = fake<UserProfileService>(
            "getUserProfile" to { profile },
            "updateProfile" to {
                // The throw comes before recording, so a failed save leaves `updates` and
                // `profile` untouched.
                if (emailTaken) throw EmailTakenException("taken")
                // Email, first name, last name and gender, in that order; any later arguments are
                // ignored.
                updates += it.take(4)
                // Gender is not copied, so it stays as loaded.
                profile = profile.copy(email = it[0] as String, firstName = it[1] as String, lastName = it[2] as String)
            },
        )
        // Saving locally is accepted and does nothing.
        val local = fake<UserService>("saveUser" to { Unit })
        val notifier = ProfilePayloadNotifier().apply {
            addListener(object : ProfilePayloadNotifier.Listener {
                override fun onProfileUpdated(payload: ProfileScreenPayload) { payloads += payload }
            })
        }
        val executors = PersonalDataExecutorsFactory(
            InlineDispatchers,
            UpdateUserUseCase(remote, local, io),
            GetUserUseCase(remote, local),
            SendEmailVerificationUseCase(remote, io),
            notifier,
            EmailFormatValidator(),
        )
        return PersonalDataStoreFactory(DefaultStoreFactory, MapStateKeeper(), executors).create()
    }

    @Test
    fun savingANewEmailUpdatesProfileAndAsksProfileToVerifyIt() {
        val store = createStore()
        val effects = mutableListOf<PersonalDataStore.Effect>()
        store.subscribeToEvents(subscribe { effects += this })
        // The profile is already loaded into state when the store is created.
        assertEquals("Anna", store.state.firstName)
        assertEquals(Gender.FEMALE, store.state.gender)

        store.accept(PersonalDataStore.Intent.EmailChanged("new@mail.ru"))
        store.accept(PersonalDataStore.Intent.LastNameChanged("Petrova"))
        store.accept(PersonalDataStore.Intent.Save)

        // The unchanged first name and gender are sent along with the edited fields.
        assertEquals(listOf(listOf<Any?>("new@mail.ru", "Anna", "Petrova", "female")), updates)
        assertEquals(listOf(PersonalDataStore.Effect.NavigateBack), effects)
        // After a save that changed the email, the profile screen is asked to show the verify
        // dialog for the new address.
        assertEquals(
            listOf(ProfileScreenPayload(ProfileScreenPayload.ProfileScreenAction.VERIFY_EMAIL_DIALOG, "new@mail.ru")),
            payloads,
        )
        assertEquals(false, store.state.isLoading)
        // The store is disposed at the end of each test.
        store.dispose()
    }

    @Test
    fun invalidFieldsBlockSavingAndTakenEmailIsRestored() {
        val store = createStore()
        val effects = mutableListOf<PersonalDataStore.Effect>()
        store.subscribeToEvents(subscribe { effects += this })

        store.accept(PersonalDataStore.Intent.EmailChanged("not an email"))
        // A badly formed email sets `emailError` and blocks the save.
        store.accept(PersonalDataStore.Intent.Save)
        assertTrue(store.state.emailError)

        store.accept(PersonalDataStore.Intent.EmailChanged("other@mail.ru"))
        // An empty first name blocks saving even though the email is now valid.
        store.accept(PersonalDataStore.Intent.FirstNameChanged(""))
        store.accept(PersonalDataStore.Intent.Save)
        assertTrue(store.state.firstNameError)
        // Neither blocked save reached the remote.
        assertEquals(emptyList<List<Any?>>(), updates)

        emailTaken = true
        store.accept(PersonalDataStore.Intent.FirstNameChanged("Anna"))
        store.accept(PersonalDataStore.Intent.Save)

        // The exception's message "taken" is passed to the snackbar, and no other effect is
        // emitted.
        assertEquals(listOf(PersonalDataStore.Effect.ShowEmailTakenSnackbar("taken")), effects)
        // The email field goes back to the profile's stored value.
        assertEquals("old@mail.ru", store.state.email)
        assertEquals(emptyList<ProfileScreenPayload>(), payloads)
        store.dispose()
    }
}
