package ui.bratevik

import app.binding.CarSupermarketBinding
import ui.binding.BaseMviView

class BrateVikView(
    binding: () -> CarSupermarketBinding,
) : BaseMviView<CarSupermarketBinding, ViewModel, Intent2>(binding) {

    /**
     * Listeners are set once, at construction; a click only emits an intent and does nothing else
     * here.
     */
    init {
        with(binding()) {
            btnSupermarket.setOnClickListener { emitEvent(Intent2.Back) }
            btnCar.setOnClickListener { emitEvent(Intent2.Confirm) }
        }
    }

    // The model carries no data, so there is nothing to render.
    override fun renderModel(binding: CarSupermarketBinding, model: ViewModel) {
    }
}
