/*
 * Wraps the Google Pay PaymentsClient behind the SocialAuthSdk contract. checkAvailability reports
 * through callbacks whether Google Pay can be used. startSignIn turns a price into a payment data
 * request and lets AutoResolveHelper show the payment sheet, which returns its result to the
 * activity under the given request code. parseToken and parseErrorCode then read that returned
 * intent.
 */
package payment.googlepay

import android.app.Activity
import android.content.Intent
import auth.SocialAuthSdk
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient

class GooglePayService(
    private val paymentsClient: PaymentsClient
) : SocialAuthSdk {

    private val apiVersion = 1

    /**
     * Runs when the readiness task completes. An ApiException goes to errorHandler, while a null
     * result calls neither handler.
     */
    private fun onIsReadyToPayResult(
        availableHandler: (Boolean) -> Unit,
        errorHandler: (Throwable) -> Unit,
        completedTask: Task<*>
    ) {
        try {
            val result = completedTask.getResult(ApiException::class.java) as Boolean?
            result?.let {
                availableHandler.invoke(it)
            }
        } catch (exception: ApiException) {
            errorHandler.invoke(exception)
        }
    }

    override fun startSignIn(
        activity: Activity,
        price: String,
        requestCode: Int,
        requestErrorHandler: () -> Unit,
    ) {
        val paymentRequestJson =
            DisplayConfigHolder.getPaymentDataRequest(price)
        // Without request JSON no payment sheet is shown, and the caller learns of it only through
        // requestErrorHandler.
        if (paymentRequestJson == null) {
            requestErrorHandler.invoke()
            return
        }
        val request = PaymentDataRequest.fromJson(paymentRequestJson.toString())
        val future = paymentsClient.loadPaymentData(request)
        AutoResolveHelper.resolveTask(
            future,
            activity, requestCode
        )
    }

    /**
     * Returns an empty string when the intent carries no payment data.
     */
    override fun parseToken(data: Intent): String =
        PaymentData.getFromIntent(data)?.toJson().orEmpty()

    override val requestCode: Int get() = apiVersion

    override fun checkAvailability(
        availableHandler: (Boolean) -> Unit,
        errorHandler: (Throwable) -> Unit,
    ) {
        // If either the config JSON or the parsed request is null, the method returns and neither
        // handler is ever called.
        val json = DisplayConfigHolder.isReadyToPayRequest() ?: return
        val request = IsReadyToPayRequest.fromJson(json.toString())
            ?: return

        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener {
            onIsReadyToPayResult(availableHandler, errorHandler, it)
        }
    }

    /**
     * Null when the intent carries no status.
     */
    override fun parseErrorCode(data: Intent): Int? =
        AutoResolveHelper.getStatusFromIntent(data)?.statusCode
}
