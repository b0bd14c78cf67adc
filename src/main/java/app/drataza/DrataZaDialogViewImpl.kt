package app.drataza

import app.binding.DialogDrataZaBinding
import app.di2.ResourceIds
import ui.binding.BaseMviView

/**
 * The excise sticker dialog: its title says whether the sticker of the product added or of the one
 * put back is scanned; the buttons scan or close.
 */
class DrataZaDialogViewImpl(
    binding: () -> DialogDrataZaBinding,
) : BaseMviView<DialogDrataZaBinding, Model, Event>(binding) {

    init {
        with(binding()) {
            btnScan.setOnClickListener { emitEvent(Event.Open) }
            btnCancel.setOnClickListener { emitEvent(Event.Close) }
        }
    }

    override fun renderModel(binding: DialogDrataZaBinding, model: Model) {
        binding.tvTitle.text = context.getString(
            if (model.isRemove) ResourceIds.excise_sticker_remove_title else ResourceIds.excise_sticker_add_title
        )
    }
}
