/*
 * Turns clicks on the close button, agreements link and apply button into ViewIntents. Each button
 * is throttled by its own timestamp held in its listener's closure, so one button's clicks never
 * block another's. The binding is invoked once in init, so it must be ready when the view is
 * constructed.
 */
package norradex

import android.os.SystemClock
import app.binding.TalriLioBinding
import ui.binding.BaseMviView

class TalriLioView(
    binding: () -> TalriLioBinding,
) : BaseMviView<TalriLioBinding, Model, ViewIntent>(binding) {

    init {
        val binding = binding.invoke()

        // Each button ignores clicks that come within 400 ms of the previous accepted one.
        var lastCloseClickTime = 0L
        binding.closeButton.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // If the last accepted click was at 1000 ms, a click at 1300 (gap 300) is dropped and
            // one at 1450 passes. The timestamp starts at 0, so the first click passes once uptime
            // reaches 400 ms.
            if (elapsedRealtime - lastCloseClickTime < 400L) return@setOnClickListener
            lastCloseClickTime = SystemClock.elapsedRealtime()

            emitEvent(ViewIntent.CloseIntent)
        }

        var lastReadAgreementsClickTime = 0L
        binding.agreementsLink.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (elapsedRealtime - lastReadAgreementsClickTime < 400L) return@setOnClickListener
            lastReadAgreementsClickTime = SystemClock.elapsedRealtime()

            emitEvent(ViewIntent.ReadAgreementsIntent)
        }

        var lastApplyClickTime = 0L
        binding.applyButton.setOnClickListener {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            if (elapsedRealtime - lastApplyClickTime < 400L) return@setOnClickListener
            lastApplyClickTime = SystemClock.elapsedRealtime()

            emitEvent(ViewIntent.ApplyIntent)
        }
    }

    override fun renderModel(
        binding: TalriLioBinding,
        model: Model,
    ) {
    }
}
