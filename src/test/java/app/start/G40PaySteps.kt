package app.start

import android.app.Activity
import android.view.View
import android.webkit.WebView
import app.start.G40Steps.find
import app.start.G40Steps.settle
import app.start.G40Steps.settleUntil
import app.start.G40Steps.texts
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import org.robolectric.Shadows.shadowOf
import ru.caldefen.R
import java.net.HttpURLConnection
import java.net.URL

/** Steps of the gift card, subscription, card payment and saved cards jobs (group g40) on the started app. */
object G40PaySteps {

    /** Starts the app, picks the first city and signs the seed user in; returns the main screen the app opens anew. */
    fun signedIn(backend: Backend): Activity {
        val first = AppStart.launch()
        G40Steps.chooseCity(first)
        val screen = G40Steps.signIn(first, backend)
        settle(2000)
        return screen
    }

    /** Opens the gift cards page from the home header's menu and its Buy button, to the wizard's first step (the value). */
    fun openGiftCardValue(screen: Activity) {
        G40Steps.tab(screen, R.id.my_spar)
        settle(1000)
        G40Steps.click(screen, R.id.ivMenu)
        settleUntil { "Gift cards" in texts(screen) }
        G40Steps.clickText(screen, "Gift cards")
        settleUntil { "Buy a gift card" in texts(screen) }
        G40Steps.clickText(screen, "Buy a gift card")
        settleUntil { (find(screen) { it.id == R.id.rvCards } as RecyclerView?)?.adapter?.itemCount ?: 0 > 0 }
    }

    /** The payment web view shown on the screen, if any. */
    fun webView(screen: Activity): WebView? = find(screen) { it is WebView } as WebView?

    /** The address of the page the payment web view loads, once it loads one. */
    fun page(screen: Activity): String? = webView(screen)?.let { shadowOf(it).lastLoadedUrl }

    /**
     * The page the web view shows next, as its engine loads it from the server: the payment page's address
     * answers a redirect to its success page once the payment service has confirmed the order
     * (Backend.markPaid), else the same page. The engine hands the address it loads to the app's web client.
     */
    fun pageLoads(web: WebView) {
        val url = shadowOf(web).lastLoadedUrl
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val next = connection.getHeaderField("Location") ?: url
        connection.disconnect()
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        web.loadUrl(next)
    }

    /** Lays the lists of [root] out at a height that holds their rows, as scrolling through them would. */
    fun layOut(root: View): View = HomeDrive.layOut(root)
}
