package ixnovik

import app.binding.LoadingPromptBinding
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class IxnoVikButtonHolder(
    binding: () -> LoadingPromptBinding
) : BaseMviView<LoadingPromptBinding, IxnoVikModel, IxnoVikIntent>(binding),
    MviView {
    init {
        // The button is wired once at construction and only ever emits Dismiss.
        binding().mainButton.setOnClickListener { emitEvent(IxnoVikIntent.Dismiss) }
    }

    /**
     * Nothing to render, because the model carries no data.
     */
    override fun bind(binding: LoadingPromptBinding, model: IxnoVikModel) = Unit
}
