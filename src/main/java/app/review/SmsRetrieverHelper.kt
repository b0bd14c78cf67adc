/*
 * Connects the SMS user-consent retriever to the deep-link handler flow. Registering starts the
 * consent request, and the returned filter catches the retrieved-SMS broadcast. Only broadcasts
 * with a success status are accepted, and their extras supply the consent intent to launch. The
 * message text is then read from the result of that intent.
 */
package app.review

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.bridge.DeepLinkHandler
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverHelper : DeepLinkHandler {

    override fun getIntentFilter(): IntentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

    override fun canHandle(intent: Intent?): Boolean {
        return intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION &&
            hasSuccessStatus(intent?.extras)
    }

    override fun register(activity: Activity) {
        // A null sender accepts a consent SMS from any phone number.
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
    }

    override fun createIntent(extras: Bundle?): Intent? {
        return extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
    }

    override fun extractData(data: Intent?): String {
        // A missing intent or message extra yields an empty string.
        return data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
    }

    private fun hasSuccessStatus(extras: Bundle?): Boolean {
        return extras?.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)?.statusCode == CommonStatusCodes.SUCCESS
    }
}
