/*
 * Builds the dialog's Android view. On construction it sets the title from the arguments'
 * expirationDays, if arguments exist, and sends close-icon taps through a throttle that emits
 * CloseClicked.
 */
package g30

import app.binding.SelriNorBinding
import android.os.SystemClock
import android.view.View
import app.deeplink.StringFormatter as PriceTextFormatter
import ui.binding.BaseMviView
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogArgs

class SelriNorDialogViewImpl(
    binding: () -> SelriNorBinding,
    args: SelriNorDialogArgs?,
    stringHelper: PriceTextFormatter
) : BaseMviView<SelriNorBinding, Model, Intent>(binding) {
    init {
        binding().apply {
            args?.let { title.text = stringHelper.formatContinueDays(it.expirationDays) }
            closeIcon.setOnClickListener(ThrottledClickListener(this@SelriNorDialogViewImpl))
        }
    }

    override fun renderModel(binding: SelriNorBinding, model: Model) {
    }

    // Ignores clicks that arrive within [interval] ms of the last accepted one.
    internal class ThrottledClickListener(
        private val owner: SelriNorDialogViewImpl,
        private val interval: Long = 400L
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // With the default 400 ms: a tap at 1000 is accepted, a tap at 1300 is dropped (300 <
            // 400), and a tap at 1450 passes, because dropped taps leave lastClickTime unchanged.
            if (SystemClock.elapsedRealtime() - lastClickTime < interval) return
            lastClickTime = SystemClock.elapsedRealtime()
            owner.emitEvent(Intent.CloseClicked)
        }
    }
}
