package app.start

import backend.Backend
import org.junit.AfterClass
import org.junit.Before
import timber.log.Timber
import org.junit.BeforeClass

/**
 * The started app's test classes extend this: the backend stand-in is up before Robolectric creates the
 * Application (which reads its address once), as a server is for a phone, and stops after the class.
 */
abstract class BackendUp {

    /** The backend stand-in the app talks to, for the SMS codes it issued and its state. */
    protected val backend: Backend get() = Companion.backend

    /**
     * Robolectric makes an Application for each test in one JVM, and each one's start plants the app's log tree in
     * Timber's process-wide forest: only this test's own (the newest) is kept, as in the app's one process.
     */
    @Before
    fun keepOneLogTree() = Timber.forest().dropLast(1).forEach(Timber::uproot)

    companion object {
        private lateinit var backend: Backend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }
    }
}
