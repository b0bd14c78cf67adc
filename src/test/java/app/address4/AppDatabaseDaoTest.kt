/*
 * Builds the app's Room database in memory under Robolectric and checks two of its DAOs: addresses
 * are inserted and deleted by id, and users show different conflict handling for a single insert
 * and for insertAll.
 */
package app.address4

import androidx.room.Room
import app.model4.AddressEntity
import app.model4.UserEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.caldefen.data.internal.database.AppRoomDatabase

/** The DAOs as the app's own database class hands them out, over an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseDaoTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh in-memory database and
     * no rows carry over.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), AppRoomDatabase::class.java
    ).build()

    @After
    fun close() = db.close()

    @Test
    fun addressesAreStoredReadBackAndDeletedById() = runBlocking {
        val addresses = db.getUserDao()
        val home = AddressEntity(id = 1, address = "Home street 1", addParamsDelivery = listOf("lift"))
        addresses.insertAddress(home)
        addresses.insertAddress(AddressEntity(id = 2, address = "Work street 2", isDefault = true))

        // After deleting id 2, only the home address may remain, and its delivery params list must
        // read back equal.
        addresses.deleteAddress(2)

        assertEquals(listOf(home), addresses.getAddresses())
    }

    @Test
    fun insertingAStoredUserAgainFailsWhileInsertAllReplacesIt() = runBlocking {
        val users = db.getCatalogDao()
        users.insert(UserEntity(phone = "79990000000", firstName = "Anna"))

        // The second insert under the same phone must throw SQLiteConstraintException; any other
        // exception fails the assertion, with its text as the message.
        try {
            users.insert(UserEntity(phone = "79990000000", firstName = "Other"))
            fail("a second insert under the same phone must not replace the stored user")
        } catch (expected: Exception) {
            assertTrue(expected.toString(), expected is android.database.sqlite.SQLiteConstraintException)
        }
        assertEquals("Anna", users.getCoupon()?.firstName)

        // insertAll under the same phone succeeds, and the stored first name becomes Maria.
        users.insertAll(listOf(UserEntity(phone = "79990000000", firstName = "Maria")))
        assertEquals("Maria", users.getCoupon()?.firstName)
    }
}
