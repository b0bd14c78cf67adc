/*
 * Binds the checks item layout to the binder. Switch toggles and the close action emit
 * PrireTiaIntent events, and each Model render updates switch enablement and loading visibility.
 * Listeners are attached once at construction.
 */
package elnedor

import android.view.View
import android.widget.CompoundButton
import app.binding.ChecksItemBinding
import ui.binding.BaseMviView

class PrireTiaViewHolder(
    binding: () -> ChecksItemBinding,
) : BaseMviView<ChecksItemBinding, Model, PrireTiaIntent>(binding) {

    /**
     * CompoundButton calls this on every check change, including programmatic ones, so each one
     * emits an intent.
     */
    private val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        emitEvent(PrireTiaIntent.OnReceiveDigitalChecksChecked(isChecked))
    }

    init {
        with(binding()) {
            switchReceiveTaltevan.setOnCheckedChangeListener(checkedListener)
            // The close action emits SubmitClick, which the binder turns into a refresh.
            tvCloseAction.setOnClickListener { emitEvent(PrireTiaIntent.SubmitClick) }
        }
    }

    override fun renderModel(binding: ChecksItemBinding, model: Model) {
        with(binding) {
            switchReceiveTaltevan.isEnabled = model.switchTaltevanIsEnabled
            // GONE rather than INVISIBLE, so the indicator takes no layout space when idle.
            loading.root.visibility = if (model.isLoading) View.VISIBLE else View.GONE
        }
    }
}
