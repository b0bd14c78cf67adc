/*
 * Binds the success dialog layout so that tapping its done button emits ViewEvent.Click toward the
 * binder. Rendering does nothing because the model holds no data.
 */
package valtevex

import android.view.View

import app.binding.SuccessDialogBinding


import ui.binding.BaseMviView

class BrabeNixView(
    binding: () -> SuccessDialogBinding
) :
    BaseMviView<SuccessDialogBinding, BrabeNixModel, ViewEvent>(binding) {

    init {
        binding().btnDone.setOnClickListener(::handleClick)
    }


    override fun renderModel(
        binding: SuccessDialogBinding,
        model: BrabeNixModel
    ) = Unit

    private fun handleClick(view: View) {

        emitEvent(ViewEvent.Click)
    }
}
