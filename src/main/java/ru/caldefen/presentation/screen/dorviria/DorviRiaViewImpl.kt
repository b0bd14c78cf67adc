/*
 * Keeps the index of the last rendered page so the click listeners, set once in init, can send it
 * with each press.
 */
package ru.caldefen.presentation.screen.dorviria

import app.binding.ScanAndGoOnboardingBinding
import app.carousel2.Model as CarouselModel
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore
import ui.binding.BaseMviView

/**
 * Shows the onboarding page the model points at; next and back report the page they were pressed on.
 */
class DorviRiaViewImpl(
    binding: () -> ScanAndGoOnboardingBinding,
) : BaseMviView<ScanAndGoOnboardingBinding, CarouselModel, DorviRiaStore.Action2>(binding) {

    /**
     * Stays 0 until a render succeeds, so a press before any render reports page 0.
     */
    private var position = 0

    init {
        with(binding()) {
            btnNext.setOnClickListener { emitEvent(DorviRiaStore.Action2.OnNextClicked(position)) }
            btnBack.setOnClickListener { emitEvent(DorviRiaStore.Action2.OnBackClicked(position)) }
        }
    }

    override fun renderModel(binding: ScanAndGoOnboardingBinding, model: CarouselModel) {
        // An index outside items, such as currentItem 3 with three pages, returns early and leaves
        // the old page and position in place.
        val page = model.items.getOrNull(model.currentItem) ?: return
        position = model.currentItem
        with(binding) {
            tvHeader.setText(page.titleRes)
            tvInfo.setText(page.descriptionRes)
            btnNext.setText(page.nextButtonTextRes)
            ivOnboardingPicture.setImageResource(page.imageRes)
        }
    }
}
