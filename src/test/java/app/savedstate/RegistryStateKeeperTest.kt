/*
 * Checks the activity state keeper across a real save and recreate cycle under Robolectric. One
 * activity registers a holder under "store_state" and saves its instance state into a Bundle. A
 * second activity built from that Bundle gets a new keeper that reads the value back.
 */
package app.savedstate

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistryStateKeeperTest {

    private class Holder(var state: String)

    /**
     * The holder changes after register, so the saved value shows whether the lambda is read when
     * the state is saved rather than when it is registered.
     */
    private fun savedStateOf(holder: Holder, unregister: Boolean = false): Bundle {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val keeper = ActivityStateKeeperFactory.create(controller.get())
        keeper.register(holder, "store_state") { state }
        holder.state = "changed after register"
        if (unregister) keeper.unregister()
        return Bundle().also { controller.saveInstanceState(it) }
    }

    private fun recreated(saved: Bundle) = ActivityStateKeeperFactory.create(
        Robolectric.buildActivity(FragmentActivity::class.java).setup(saved).get()
    )

    @Test
    fun keptStateIsReadAtSaveTimeAndConsumedOnce() {
        val keeper = recreated(savedStateOf(Holder("first")))

        // get leaves the value in place. consume returns it once, and a second consume finds null.
        assertEquals("changed after register", keeper.get<String>("store_state"))
        assertEquals("changed after register", keeper.consume<String>("store_state"))
        assertNull(keeper.consume<String>("store_state"))
    }

    @Test
    fun unregisteredKeeperKeepsNothing() {
        // Once the first keeper is unregistered, the saved Bundle yields null for the key.
        assertNull(recreated(savedStateOf(Holder("first"), unregister = true)).get<String>("store_state"))
    }
}
