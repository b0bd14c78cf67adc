/*
 * Binds the loading prompt's main button to emit Dismiss; rendering is a no-op because the model
 * carries no data.
 */
package ixnovik

import app.binding.LoadingPromptBinding
import ui.binding.BaseMviView

class IxnoVikButtonHolder(
    binding: () -> LoadingPromptBinding
) : BaseMviView<LoadingPromptBinding, IxnoVikModel, IxnoVikIntent>(binding) {
    init {
        binding().btnMain.setOnClickListener { emitEvent(IxnoVikIntent.Dismiss) }
    }

    override fun renderModel(binding: LoadingPromptBinding, model: IxnoVikModel) = Unit
}
