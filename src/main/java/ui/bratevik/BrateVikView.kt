package ui.bratevik

import app.binding.CarSupermarketBinding
import ui.binding.BaseMviView

class BrateVikView(
    binding: () -> CarSupermarketBinding,
) : BaseMviView<CarSupermarketBinding, ViewModel, BrateVikViewEvent>(binding) {

    /**
     * Listeners are set once, at construction; a click only emits an intent and does nothing else
     * here.
     */
    init {
        with(binding()) {
            btnSupermarket.setOnClickListener { emitEvent(BrateVikViewEvent.Back) }
            btnCar.setOnClickListener { emitEvent(BrateVikViewEvent.Confirm) }
        }
    }

    // The model carries no data, so there is nothing to render.
    override fun renderModel(binding: CarSupermarketBinding, model: ViewModel) {
    }
}
