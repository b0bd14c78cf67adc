/*
 * Builds the JSON requests for the Google Pay API and turns its payment result into a token for
 * the caller. getPaymentDataRequest and isReadyToPayRequest both start from a copy of the shared
 * base request and add a card method built fresh on each call, so later additions never leak
 * between requests. signIn parses the returned payment data, and getSdk wraps a PaymentsClient for
 * the configured environment in GooglePayService.
 */
package payment.googlepay

import android.app.Activity
import android.util.Base64
import app.config2.AppConfig
import auth.SocialAuthProvider
import auth.SocialAuthSdk
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object DisplayConfigHolder: SocialAuthProvider {

    private val baseRequest: JSONObject = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    /**
     * These arrays are shared by every card method built below rather than copied.
     */
    private val allowedCardNetworks: JSONArray = JSONArray(GooglePayConstants.cardNetworks)
    private val allowedAuthMethods: JSONArray = JSONArray(GooglePayConstants.authMethods)

    private fun transactionInfo(price: String) = JSONObject().apply {
        put("totalPrice", price)
        put("totalPriceStatus", "FINAL")
        put("countryCode", "RU")
        put("currencyCode", "RUB")
    }

    /**
     * Read from AppConfig once, when the object is first initialised.
     */
    private val gatewayParameters = mapOf(
        "gateway" to AppConfig.paymentGatewayTokenizationName ,

        "gatewayMerchantId" to AppConfig.paymentGatewayMerchantId
    )

    private fun tokenizationSpecification() = JSONObject().apply {
        put("type", "PAYMENT_GATEWAY")
        put("parameters", JSONObject(gatewayParameters))

    }

    // True when the payment data carries the sample gateway token
    private fun isPaymentGatewayToken(paymentMethodData: JSONObject): Boolean {
        return paymentMethodData.getJSONObject("tokenizationData").getString("type") == "PAYMENT_GATEWAY" &&
                paymentMethodData.getJSONObject("tokenizationData").getString("token") == "examplePaymentMethodToken"
    }

    private fun merchantInfo(): JSONObject = JSONObject().put("merchantName", AppConfig.paymentMerchantInfo)

    /**
     * Resolved lazily, on the first getSdk call, and cached after that.
     */
    private val environment = lazy { if(AppConfig.isTestPaymentEnvironment) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION }
    private val getEnvironment get() = environment.value

    override fun signIn(paymentDataToJson: String, dataHandler: (String) -> Unit, errorHandler: (Throwable) -> Unit, onTokenValid: () -> Unit) {
        // A blank result returns without calling any handler.
        if (paymentDataToJson.isBlank())
            return

        try {
            val paymentMethodData = JSONObject(paymentDataToJson).getJSONObject("paymentMethodData")

            // Matching the sample token only adds the onTokenValid call; the token is still
            // encoded and passed on below.
            if (isPaymentGatewayToken(paymentMethodData)) onTokenValid.invoke()

            val token = paymentMethodData.getJSONObject("tokenizationData").getString("token")
            // NO_WRAP keeps the Base64 output on one line; for example, the token "ab" becomes
            // "YWI=".
            dataHandler.invoke(Base64.encodeToString(token.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
        } catch (e: JSONException) {
            // Also reached when paymentMethodData, tokenizationData or token is missing, since
            // getJSONObject and getString throw JSONException in that case.
            errorHandler.invoke(e)
        }

    }

    fun getPaymentDataRequest(price: String): JSONObject? {
        return try {
            // Parsing the string form gives a fresh object, so the shared baseRequest is not
            // mutated by the puts below.
            JSONObject(baseRequest.toString()).apply {
                put("allowedPaymentMethods", JSONArray().put(cardPaymentMethodWithTokenization()))
                put("transactionInfo", transactionInfo(price))
                put("merchantInfo", merchantInfo())
            }
        } catch (e: JSONException) {
            // Callers get null rather than an exception when building the request fails.
            null
        }
    }

    private fun cardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        val billingAddressParameters = JSONObject()
        billingAddressParameters.put("format","MIN")
        val parameters = JSONObject().apply {
            put("allowedAuthMethods", allowedAuthMethods)
            put("allowedCardNetworks", allowedCardNetworks)
            put("billingAddressRequired", true)
            put("billingAddressParameters", billingAddressParameters)

        }
        cardPaymentMethod.apply {
            put("type", "CARD")
            put("parameters", parameters)

        }

        return cardPaymentMethod
    }

    /**
     * Adds tokenization to a new card object, so the object used by isReadyToPayRequest stays
     * without it.
     */
    private fun cardPaymentMethodWithTokenization() = cardPaymentMethod().apply {
        put("tokenizationSpecification", tokenizationSpecification())
    }

    fun isReadyToPayRequest(): JSONObject? {
        return try {
            JSONObject(baseRequest.toString()).apply {
                // The readiness check sends only the card method, with no tokenization,
                // transaction or merchant info.
                put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))
            }
        } catch (_: JSONException) { null }

    }

    override fun getSdk(activity: Activity): SocialAuthSdk {
        return Wallet.WalletOptions.Builder().setEnvironment(getEnvironment).build().let { options ->
            GooglePayService(
                Wallet.getPaymentsClient(
                    activity,
                    options
                )
            )
        }
    }

}
