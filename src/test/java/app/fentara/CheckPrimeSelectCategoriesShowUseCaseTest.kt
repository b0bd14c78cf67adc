/*
 * Tests whether choosing categories is offered, using a real PreferencesStore on the Robolectric
 * application and a faked storage flag. The offer needs the storage feature, the caller's request
 * and a message flag that is still unset; SetSelectCategoriesShownUseCase sets or clears that
 * flag. The flag is kept by the PreferencesStore, so the @After hook sets it back to false to keep
 * the tests independent.
 */
package app.fentara

import app.identity.PreferencesStore
import app.sdk.bridge.FeatureFlags
import app.sync.AuthCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import store.fake

@RunWith(RobolectricTestRunner::class)
class CheckPrimeSelectCategoriesShowUseCaseTest {

    /**
     * Every callback does nothing; it exists to satisfy the PreferencesStore constructor.
     */
    private val logger = object : AuthCallback {
        override fun onSuccess(token: String) = Unit
        override fun onFailure(error: Throwable) = Unit
        override fun onUpdate(newToken: String, newRefreshToken: String) = Unit
        override fun onCancel(cause: Throwable) = Unit
    }
    private val preferences = PreferencesStore(RuntimeEnvironment.getApplication(), logger)

    @After
    fun resetFlag() = preferences.setSelectCategoriesShown(false)

    /**
     * runBlocking with Unconfined runs the suspending use case to completion on the test thread
     * and returns its Boolean.
     */
    private fun isOffered(storageAllowed: Boolean, needsCategories: Boolean) = runBlocking {
        val flags = fake<FeatureFlags>("isStorageAllowed" to { storageAllowed })
        CheckPrimeSelectCategoriesShowUseCase(flags, preferences, Dispatchers.Unconfined)(
            CheckPrimeSelectCategoriesShowUseCase.Params(needsCategories)
        )
    }

    /**
     * Goes through the use case instead of writing the store directly, so its write is covered
     * too.
     */
    private fun setMessageShown(shown: Boolean) = runBlocking {
        SetSelectCategoriesShownUseCase(preferences, Dispatchers.Unconfined)(SetSelectCategoriesShownUseCase.Params(shown))
    }

    @Test
    fun choosingCategoriesIsOfferedUntilTheChosenMessageWasShown() {
        assertTrue(isOffered(storageAllowed = true, needsCategories = true))

        setMessageShown(true)
        assertFalse(isOffered(storageAllowed = true, needsCategories = true))

        setMessageShown(false)
        assertTrue("hiding the message offers the choice again", isOffered(storageAllowed = true, needsCategories = true))
    }

    @Test
    fun choosingCategoriesNeedsTheFeatureAndTheRequest() {
        // Either missing condition alone blocks the offer while the message flag is still false.
        assertFalse(isOffered(storageAllowed = false, needsCategories = true))
        assertFalse(isOffered(storageAllowed = true, needsCategories = false))
    }
}
