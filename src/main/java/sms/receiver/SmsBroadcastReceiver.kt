/*
 * Handles a broadcast on behalf of a weakly held fragment. It returns early when the intent has no
 * extras or the handler cannot handle it. If the handler builds a consent intent from the extras,
 * that intent is launched for a result with request code 2. Otherwise the extracted code, or an
 * empty string if there is none, goes to the fragment when it implements SmsCodeListener. If the
 * fragment has been collected, nothing happens, and launch failures are passed to the logger's
 * onCancel.
 */
package sms.receiver

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.bridge.DeepLinkHandler
import app.sync.AuthCallback
import java.lang.ref.WeakReference

class SmsBroadcastReceiver(
    private val smsRetrievedUtils: DeepLinkHandler,
    private val logger: AuthCallback,
    private val weakRef: WeakReference<Fragment>
) : BroadcastReceiver() {

    companion object {
        private const val REQ_USER_CONSENT = 2
    }

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras ?: return

        if (!smsRetrievedUtils.canHandle(intent)) return

        // Если из extras получен intent — запускаем его, иначе передаём код фрагменту
        val consentIntent = smsRetrievedUtils.createIntent(extras)

        if (consentIntent != null) {
            launchIntent(consentIntent)
        } else {
            val code = smsRetrievedUtils.extractData(intent)
            deliverCode(code.orEmpty())
        }
    }

    private fun launchIntent(intent: Intent) {
        try {
            // A cleared reference makes this a no-op, and Fragment throws IllegalStateException
            // when it is not attached.
            weakRef.get()?.startActivityForResult(intent, REQ_USER_CONSENT)
        } catch (error: IllegalStateException) {
            logger.onCancel(error)
        } catch (error: ActivityNotFoundException) {
            logger.onCancel(error)
        }
    }

    /**
     * A fragment that does not implement SmsCodeListener simply receives nothing.
     */
    private fun deliverCode(code: String) {
        try {
            (weakRef.get() as? SmsCodeListener)?.onCodeReceived(code)
        } catch (error: ClassCastException) {
            logger.onCancel(error)
        }
    }
}
