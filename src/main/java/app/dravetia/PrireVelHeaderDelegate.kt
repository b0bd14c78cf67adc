/*
 * Configures the whole view once at construction: the title, a faded-in header image, and two
 * click listeners. Those listeners emit the events that the binder maps to store intents.
 */
package app.dravetia

import app.binding.IconGridBinding
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import app.ui.loadResourceWithFade
import ui.binding.BaseMviView

class PrireVelHeaderDelegate(
    binding: () -> IconGridBinding
) : BaseMviView<IconGridBinding, PrireVelModel, PrireVelUiEvent>(binding) {

    init {
        with(binding()) {
            actionBar.title.setText(context.getString(ResourceIds.spar_club_title))

            actionBar.backIcon.setOnClickListener { emitEvent(PrireVelUiEvent.ButtonClick) }
            tvFull.setOnClickListener { emitEvent(PrireVelUiEvent.HeaderClick) }
            ivHeader.loadResourceWithFade(TutorialIconRes.spar_club_header)
        }
    }

    /**
     * Left empty because PrireVelModel holds no state; all content is set in init.
     */
    override fun renderModel(binding: IconGridBinding, model: PrireVelModel) {

    }
}
