/*
 * Produces a WebViewClient that watches page loads for a success or verify URL on the configured
 * CDN host and reports errors to a listener. Callers register callbacks through setOnSuccess and
 * setOnError, then install the client returned by getWebViewClient. On API 23 the client also
 * handles SSL errors by checking the server certificate against one certificate bundled as a raw
 * resource. That certificate is read from PEM text, Base64-decoded, loaded into an in-memory
 * KeyStore and wrapped in a TrustManagerFactory.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.Base64
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.environment.ServerEnvironmentSelector
import app.di2.RawResources

import com.lormero.sdk.MobileSdk

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SslPinningWebViewHelper(
    private val apiEndPointsProvider: ServerEnvironmentSelector,
    private val appContext: Context,
) {
    /**
     * Built only on the first SSL error that passes the other checks, and without synchronization,
     * so it relies on being used from one thread.
     */
    private val trustManagerFactory: TrustManagerFactory by lazy(LazyThreadSafetyMode.NONE) {
        loadTrustManagerFactory(RawResources.mincifr_cert_sub)
    }

    private var onErrorListener: ((String) -> Unit)? = null
    private var onSuccessAction: (() -> Unit)? = null
    /**
     * Shared by both client variants and never reset, so the success action fires at most once per
     * helper.
     */
    private var verified: Boolean = false

    fun setOnSuccess(action: () -> Unit) { onSuccessAction = action }

    fun setOnError(action: (String) -> Unit) { onErrorListener = action }

    /**
     * Only API 23 gets the pinning client; every other level gets a client with no SSL error
     * override.
     */
    fun getWebViewClient(): WebViewClient {
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M)
            createSslClient()
        else
            createDefaultClient()
    }

    private fun createDefaultClient(): WebViewClient = object : MobileSdk.WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (verified) return
            if (isSuccessUrl(url)) {
                onSuccessAction?.invoke()
                verified = true
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            onErrorListener?.invoke(error.description.toString())
        }
    }

    private fun createSslClient(): WebViewClient = object : MobileSdk.WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (verified) return
            if (isSuccessUrl(url)) {
                onSuccessAction?.invoke()
                verified = true
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            onErrorListener?.invoke(error.description.toString())
        }

        // Proceeds only when the sole problem is an untrusted issuer: a host mismatch, an expired
        // certificate or one that is not yet valid cancels even if the certificate matches the
        // pin.
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Only accept an untrusted certificate if it matches the pinned certificate
            if (error.primaryError == SslError.SSL_UNTRUSTED &&
                !error.hasError(SslError.SSL_IDMISMATCH) &&
                !error.hasError(SslError.SSL_EXPIRED) &&
                !error.hasError(SslError.SSL_NOTYETVALID) &&
                isTrustedError(trustManagerFactory, error)
            ) {
                handler.proceed()
            } else {
                handler.cancel()
            }
        }
    }

    /**
     * Reads the X509Certificate from a private field of the SslCertificate; when that field does
     * not exist the error counts as untrusted and the load is cancelled.
     */
    private fun isTrustedError(factory: TrustManagerFactory, error: SslError): Boolean = try {
        val certificate = error.certificate
        val cert = (certificate
            .javaClass.getDeclaredField("mX509Certificate"))
            .apply { isAccessible = true }
            .get(certificate) as X509Certificate

        // Only the first X509 trust manager is consulted
        factory.trustManagers
            .filterIsInstance<X509TrustManager>()
            .firstOrNull()
            ?.let { tm ->
                try { tm.checkServerTrusted(arrayOf(cert), "generic"); true }
                catch (e: CertificateException) { false }
                catch (e: IllegalArgumentException) { false }
            } ?: false
    } catch (e: NoSuchFieldException) { false }

    /**
     * The raw text is trimmed and stripped of its PEM markers before decoding, because the decoder
     * expects bare Base64.
     */
    private fun loadTrustManagerFactory(rawRes: Int): TrustManagerFactory {
        val base64Cert = readRawResource(appContext.resources, rawRes)
            .trim()
            .stripPemHeaders()
        return buildTrustManagerFactory(base64Cert)
    }

    private fun buildTrustManagerFactory(base64cert: String): TrustManagerFactory {
        val decoded = Base64.decode(base64cert, Base64.NO_WRAP)
        return createTrustManagerFactory(decoded.inputStream())
    }

    private fun createTrustManagerFactory(caInput: InputStream): TrustManagerFactory {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val cert = caInput.use { certificateFactory.generateCertificate(it) }
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            // A KeyStore must be loaded before entries can be added; null stream and password
            // create it empty.
            load(null, null)
            setCertificateEntry("ca", cert)
        }
        return TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply {
                init(keyStore)
            }
    }

    private fun String.stripPemHeaders(): String = this
        .replace("\\s+", "")
        .replace("\n", "")
        .replace("-----BEGIN CERTIFICATE-----", "")
        .replace("-----END CERTIFICATE-----", "")

    private fun readRawResource(resources: Resources, resourceId: Int): String =
        resources.openRawResource(resourceId).bufferedReader().use {
            it.readText()
        }

    /**
     * A URL counts as success only if its host equals the value from getCdnUrl() and its last path
     * segment is "success" or "verify"; the same host ending in "/result" does not.
     */
    private fun isSuccessUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        return uri.host == host && isResultPath(uri)
    }

    private fun isResultPath(uri: Uri): Boolean =
        uri.lastPathSegment == "success" || uri.lastPathSegment == "verify"

    private val host: String get() = apiEndPointsProvider.getCdnUrl()
}
