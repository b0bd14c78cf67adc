/*
 * Supplies the Firebase installation id as the SessionManager token by turning the asynchronous
 * getId task into a suspend call. refreshToken suspends until IdTaskListener resumes it with the
 * id, or with null on failure. isValid always returns true because enabled is a constant.
 */
package app.installation

import app.sync.SessionManager
import com.google.firebase.installations.FirebaseInstallations
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnCompleteListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class InstallationIdProvider : SessionManager {

    private val enabled = true

    override fun isValid(): Boolean = enabled

    /**
     * Obtained once per provider from the default Firebase app.
     */
    private val installations = FirebaseInstallations.getInstance()

    override suspend fun refreshToken(): String? {
        // suspendCoroutine cannot be cancelled, so the caller stays suspended until the task
        // completes.
        return suspendCoroutine { continuation ->
            installations.getId().addOnCompleteListener(IdTaskListener(continuation))
        }
    }

    // Resumes with the installation id, or with null when the task did not succeed.
    private class IdTaskListener(
        private val continuation: Continuation<String?>
    ) : OnCompleteListener<String> {

        override fun onComplete(task: Task<String>) {
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resume(null)
            }
        }

    }

}
