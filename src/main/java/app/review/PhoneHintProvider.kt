/*
 * Reads any pending dynamic link carried by the activity's launch intent and hands its link Uri to
 * the caller. The caller gets null when no link data is present or the lookup fails, and failures
 * are also reported to the logger's onCancel.
 */
package app.review

import android.app.Activity
import android.net.Uri
import app.bridge.UriPickerLauncher
import app.dynamiclinks.dynamicLinks
import app.firebase.AppHolder
import app.sync.AuthCallback
import app.functions.Mapper
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class PhoneHintProvider(
    private val logger: AuthCallback
) : UriPickerLauncher {

    override fun launch(activity: Activity, resultListener: Mapper<Uri?, Unit>) {
        AppHolder.dynamicLinks()
            .getDynamicLink(activity.intent)
            .addOnSuccessListener { dynamicLinkData ->
                onHintResult(resultListener, dynamicLinkData)
            }
            .addOnFailureListener { exception ->
                onHintFailure(resultListener, exception)
            }
    }

    private fun onHintFailure(resultListener: (Uri?) -> Unit, exception: Exception) {
        logger.onCancel(exception)
        // Passing null here means the caller receives a result on the failure path as well as on
        // success.
        resultListener(null)
    }

    private fun onHintResult(resultListener: (Uri?) -> Unit, linkData: PendingDynamicLinkData?) {
        resultListener(linkData?.link)
    }
}
